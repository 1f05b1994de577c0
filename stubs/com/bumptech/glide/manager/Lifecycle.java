// Stand-in for the Glide lifecycle handed to a request manager.
package com.bumptech.glide.manager;

public interface Lifecycle {
}
