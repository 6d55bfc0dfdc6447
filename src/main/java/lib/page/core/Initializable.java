/*
 * Contract for objects that offer a setup step, run through initialize.
 */
package lib.page.core;

public interface Initializable {
    void initialize();
}
