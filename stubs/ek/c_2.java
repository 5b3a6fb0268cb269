// Google Mobile Ads SDK stand-in: a compile-only type of the mediation files.
package ek;

public class c_2 {
    public static class a_2 {
    }
}
