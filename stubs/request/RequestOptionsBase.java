// Stand-in for the Glide image loader's request options: option flags and the scale-type choices.
package request;

public class RequestOptionsBase {
    // Set once a scale transformation is chosen; the low bits tell which one.
    public static final int TRANSFORMATION = 2048;
    // Option flags.
    public int fields;

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public RequestOptionsBase duplicate() {
        RequestOptionsBase copy = new RequestOptionsBase();
        copy.fields = fields;
        return copy;
    }

    public RequestOptionsBase forCenterCrop() {
        return transform(1);
    }

    public RequestOptionsBase forCenterInside() {
        return transform(2);
    }

    public RequestOptionsBase forFitCenter() {
        return transform(4);
    }

    private RequestOptionsBase transform(int scale) {
        fields = (fields & ~7) | TRANSFORMATION | scale;
        return this;
    }
}
