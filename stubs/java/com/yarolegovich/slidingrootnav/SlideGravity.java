// Stand-in for SlideGravity of the com.yarolegovich slidingrootnav library, which no reachable
// registry serves: the side the menu is on.
package com.yarolegovich.slidingrootnav;

public enum SlideGravity {
    LEFT
}
