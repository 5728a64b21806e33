/*
 * Declares no fields or methods, so only its type carries meaning.
 */
package com.syravik.gs.photoruction_android.event;

public class ShareScrollEvent {

}
