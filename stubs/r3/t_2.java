// Stand-in for the obfuscated OkHttp interceptor: one step of a call; a_2 is the chain it is handed.
package r3;

public interface t_2 {

    b0_2 a(a_2 chain);

    // The chain; the steps cast it to v3.f_2 to read the call's state.
    interface a_2 {
    }
}
