// Stand-in for the Glide image loader's request handle that a target may hold.
package request;

public interface LoadRequest {
}
