// Stand-in for the Facebook SDK: the result of a game request (shrunk name).
package com.facebook.share.widget;

public class d {
}
