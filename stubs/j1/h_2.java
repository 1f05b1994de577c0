// Stand-in for the obfuscated Glide lifecycle handed to a request manager.
package j1;

public interface h_2 {
}
