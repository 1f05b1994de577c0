// Stand-in for the Glide image loader's transition handed along with a loaded resource (none here).
package transition;

public interface ResourceTransition<R> {
}
