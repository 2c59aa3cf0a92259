/*
 * Extension that converts a Visibility through DescriptorVisibilities.toDescriptorVisibility.
 */
package app.payment3

import app.descriptors.DescriptorVisibilities
import app.descriptors.DescriptorVisibility
import app.visibility.Visibility

fun Visibility.toDescriptorVisibility2(): DescriptorVisibility {
    return DescriptorVisibilities.toDescriptorVisibility(this)
}
