/** Stand-in for AndroidAutoSize's Subunits: the extra unit (pt, in, mm) that is scaled to the design size, or none. */
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
