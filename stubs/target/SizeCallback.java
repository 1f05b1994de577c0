// Stand-in for the Glide image loader's size callback that a target may be asked to drop.
package target;

public interface SizeCallback {
}
