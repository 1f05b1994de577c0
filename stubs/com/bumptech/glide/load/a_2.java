// Stand-in for the obfuscated Glide type reader: answers an image's type with one parser.
package com.bumptech.glide.load;

import com.bumptech.glide.ImageHeaderParser;

import java.io.IOException;

public interface a_2 {

    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
}
