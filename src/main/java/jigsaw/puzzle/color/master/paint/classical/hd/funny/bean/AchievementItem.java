/*
 * Mutable record of one achievement's type, target, level, tips and received flag.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean;

public class AchievementItem {
    public int type;
    public boolean isReceived;
    public int target;
    public int level;
    public int tips;
}
