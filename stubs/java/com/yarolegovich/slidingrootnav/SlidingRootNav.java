// Stand-in for SlidingRootNav of the com.yarolegovich slidingrootnav library, which no reachable
// registry serves: the handle of an injected sliding menu.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {

    boolean isMenuOpened();

    void openMenu(boolean animated);

    void closeMenu(boolean animated);
}
