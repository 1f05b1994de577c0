// Stand-in for the obfuscated Glide request-manager tree node handed to a request manager.
package j1;

public interface m_2 {
}
