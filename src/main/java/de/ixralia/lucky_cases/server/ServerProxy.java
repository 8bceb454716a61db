/*
 * Lifecycle hooks for preInit, init and postInit, each with an empty body.
 */
package de.ixralia.lucky_cases.server;

public class ServerProxy {

    public void preInit() {

    }

    public void init() {

    }

    public void postInit() {

    }

}
