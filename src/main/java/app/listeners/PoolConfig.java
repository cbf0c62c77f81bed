/*
 * Holds one shared n_2 instance, created with the argument 10.
 */
package app.listeners;

import M0.n_2;

public interface PoolConfig {
    final static n_2 defaultPool = new n_2(10);
}
