// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// the position helper indicators use.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {

    /**
     * The title at index; past either end, a title of the same size as the nearest end one,
     * placed as far beyond it as the index is, so an indicator can move off the edge.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) {
            return positionDataList.get(index);
        }
        PositionData result = new PositionData();
        PositionData reference;
        int offset;
        if (index < 0) {
            reference = positionDataList.get(0);
            offset = index * reference.width();
        } else {
            reference = positionDataList.get(positionDataList.size() - 1);
            offset = (index - positionDataList.size() + 1) * reference.width();
        }
        result.mLeft = reference.mLeft + offset;
        result.mTop = reference.mTop;
        result.mRight = reference.mRight + offset;
        result.mBottom = reference.mBottom;
        result.mContentLeft = reference.mContentLeft + offset;
        result.mContentTop = reference.mContentTop;
        result.mContentRight = reference.mContentRight + offset;
        result.mContentBottom = reference.mContentBottom;
        return result;
    }
}
