/*
 * Carries a download's total size, bytes loaded so far and a tag, and can be passed on either by
 * Java serialization or as an Android Parcel. CREATOR rebuilds instances from a parcel through the
 * Parcel constructor, which mirrors writeToParcel.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DownLoadStateBean  implements Serializable, Parcelable {
    long total;
    long bytesLoaded;
    String tag;

    public long getBytesLoaded() {
        return bytesLoaded;
    }

    public String getTag() {
        return tag;
    }

    public long getTotal() {
        return total;
    }

    public void setBytesLoaded(long bytesLoaded) {
        this.bytesLoaded = bytesLoaded;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: total, bytesLoaded, tag.
     * Changing the order on one side only would swap the two longs and misread the string.
     */
    public DownLoadStateBean(Parcel in) {
        total=in.readLong();
        bytesLoaded=in.readLong();
        tag=in.readString();
    }

    /**
     * Leaves tag null; writeString and readString carry a null string through a parcel as null.
     */
    public DownLoadStateBean(long total, long bytesLoaded) {
        this.total = total;
        this.bytesLoaded = bytesLoaded;
    }

    public DownLoadStateBean(long total, long bytesLoaded, String tag) {
        this.total = total;
        this.bytesLoaded = bytesLoaded;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(total);
        dest.writeLong(bytesLoaded);
        dest.writeString(tag);
    }

    public static final Creator<DownLoadStateBean> CREATOR = new Creator<DownLoadStateBean>() {
        @Override
        public DownLoadStateBean createFromParcel(Parcel in) {
            return new DownLoadStateBean(in);
        }

        @Override
        public DownLoadStateBean[] newArray(int size) {
            return new DownLoadStateBean[size];
        }
    };
}
