// Stand-in for the Glide request-manager tree node handed to a request manager.
package com.bumptech.glide.manager;

public interface RequestManagerTreeNode {
}
