/*
 * Three visibility states; the enum is package-private, so only this package can use it.
 */
package com.renlavel.gps.tracker.accounts;

enum ViewVisibility {
    GONE, LEFT_VISIBLE, RIGHT_VISIBLE
}
