// Stand-in for the decoder of the app's hidden strings: it decodes nothing and answers each key as text.
package d.a.a;

public final class a_2 {
    public static String a(long key) {
        return String.valueOf(key);
    }
}
