/*
 * Starts the mopplet when loaded: init builds a ToStateAueMopplet, initializes it and then starts
 * it, while terminate does nothing.
 */
package se.elnolia.cello.cmaaue.to;

import se.elnolia.cello.upgradepackage.main.interfaces.DynamicClass;

/**
 * Loads and starts the ToStateAueMopplet.
 */
public class ToStateAueLoader implements DynamicClass {

    public void init() {
    	ToStateAueMopplet aueMopplet = new ToStateAueMopplet();
    	aueMopplet.init();
    	aueMopplet.start();
    }

    public void terminate() {
    }
}
