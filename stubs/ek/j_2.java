// Google Mobile Ads SDK stand-in: a compile-only type of the mediation files.
package ek;

public class j_2 {
}
