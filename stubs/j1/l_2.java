// Stand-in for the obfuscated Glide request-manager retriever: holds the factory interface b_2.
package j1;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.n_2;

public final class l_2 {

    public interface b_2 {
        n_2 a(c_2 source, h_2 host, m_2 node, Context context);
    }
}
