/*
 * Declares a class whose single method takes no arguments and does nothing.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.test;

public class Test {
    public void test() {
    }
}
