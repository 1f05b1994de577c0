// Stand-in for the obfuscated Glide orientation reader: answers an image's orientation with one parser.
package com.bumptech.glide.load;

import com.bumptech.glide.ImageHeaderParser;

import java.io.IOException;

public interface b_2 {

    int a(ImageHeaderParser parser) throws IOException;
}
