/** Stand-in for AndroidAutoSize's CancelAdapt: marks an activity that is not to be adapted. */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
