/*
 * Backs VersionedParcel with an Android Parcel: payload writes and reads go straight to the
 * parcel, while setOutputField and closeField frame each field and readField finds frames by id.
 * readPosition and lastReadTag persist across readField calls and move forward only, so a frame
 * already passed is not read again. createSubParcel returns a nested instance over the same parcel
 * that shares the caches.
 */
package parcel.impl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

/**
 * Each field is written as a size int, then an id int, then the payload. readField walks the same layout
 * when reading.
 */
public class ParcelableWriter extends VersionedParcel {
  public final Parcel parcel;
  /**
   * Bounds of the region readField scans; endPosition is exclusive, and the one-argument
   * constructor sets it to the parcel's dataSize.
   */
  public final int startPosition;
  public final int endPosition;
  public final String prefix;

  // Start position of each written field, keyed by field id
  public final SparseIntArray positions = new SparseIntArray();
  /**
   * -1 means no field is open, so the first setOutputField call has nothing to patch.
   */
  public int openTag = -1;

  public int readPosition = 0;
  /**
   * Id from the most recently read frame header, or -1 before any header has been read.
   */
  public int lastReadTag = -1;

  public ParcelableWriter(Parcel parcel) {
    this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
      new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
  }

  public ParcelableWriter(
      Parcel parcel,
      int startPosition,
      int endPosition,
      String prefix,
      ArrayMap<String, Method> firstMethodCache,
      ArrayMap<String, Method> secondMethodCache,
      ArrayMap<String, Class> classCache) {
    super(firstMethodCache, secondMethodCache, classCache);
    this.parcel = parcel;
    this.startPosition = startPosition;
    this.endPosition = endPosition;
    this.readPosition = this.startPosition;
    this.prefix = prefix;
  }

  @Override
  protected VersionedParcel createSubParcel() {
    // While nothing has been read, readPosition still equals startPosition, so the child may scan
    // up to this parcel's end. Otherwise readField has already moved readPosition to the end of
    // the current frame, so the child stops there.
    return new ParcelableWriter(parcel, parcel.dataPosition(), readPosition == startPosition ? endPosition : readPosition,
      prefix + "  ",
      mReadCache,
      mWriteCache,
      mParcelizerCache);
  }

  @Override
  protected void closeField() {
    flushWrittenField();
  }

  @Override
  protected void setOutputField(int i) {
    // Patches the size of any field still open before a new frame starts, so the earlier frame's
    // size is final first.
    closeField();
    this.openTag = i;
    this.positions.put(i, this.parcel.dataPosition());
    parcel.writeInt(0);
    parcel.writeInt(i);
  }

  // Writes the size of the open field into the placeholder in front of it
  private void flushWrittenField() {
    if (this.openTag >= 0) {
      int pos = this.positions.get(openTag);
      int end = parcel.dataPosition();
      parcel.setDataPosition(pos);
      // The size includes the header: a field holding one int, opened at 0, ends at 12 and gets
      // size 12, which is 4 for the size, 4 for the id and 4 for the payload.
      parcel.writeInt(end - pos);
      parcel.setDataPosition(end);
    }
  }

  // Skips forward through the size-prefixed fields until the requested id is reached
  @Override
  protected boolean readField(int id) {
    while (readPosition < endPosition) {
      if (lastReadTag == id) {
        return true;
      } else if (String.valueOf(lastReadTag).compareTo(String.valueOf(id)) > 0) {
        return false;
      } else {
        // Reads the frame header at readPosition, which leaves the parcel at that frame's payload,
        // then uses the size to move readPosition to the next frame.
        parcel.setDataPosition(readPosition);
        int size = parcel.readInt();
        lastReadTag = parcel.readInt();
        readPosition += size;
      }
    }
    // Needed because reading the last header moves readPosition to endPosition, which ends the
    // loop before the match check above can run.
    return lastReadTag == id;
  }

  // The payload writes and reads below go straight to the parcel, as the library's own
  // parcel-backed VersionedParcel does.
  @Override
  protected void writeByteArray(byte[] b) {
    if (b != null) {
      // A length of -1 marks null, and readByteArray turns any negative length back into null.
      parcel.writeInt(b.length);
      parcel.writeByteArray(b);
    } else {
      parcel.writeInt(-1);
    }
  }

  @Override
  protected void writeByteArray(byte[] b, int offset, int len) {
    if (b != null) {
      parcel.writeInt(b.length);
      parcel.writeByteArray(b, offset, len);
    } else {
      parcel.writeInt(-1);
    }
  }

  @Override
  protected void writeCharSequence(CharSequence charSequence) {
    // Pairs with CHAR_SEQUENCE_CREATOR in readCharSequence, which reads the same encoding.
    TextUtils.writeToParcel(charSequence, parcel, 0);
  }

  @Override
  protected void writeInt(int val) {
    parcel.writeInt(val);
  }

  @Override
  protected void writeLong(long val) {
    parcel.writeLong(val);
  }

  @Override
  protected void writeFloat(float val) {
    parcel.writeFloat(val);
  }

  @Override
  protected void writeDouble(double val) {
    parcel.writeDouble(val);
  }

  @Override
  protected void writeString(String val) {
    parcel.writeString(val);
  }

  @Override
  protected void writeStrongBinder(IBinder val) {
    parcel.writeStrongBinder(val);
  }

  @Override
  protected void writeParcelable(Parcelable p) {
    parcel.writeParcelable(p, 0);
  }

  @Override
  protected void writeBoolean(boolean val) {
    // Stored as an int; readBoolean treats any nonzero value as true.
    parcel.writeInt(val ? 1 : 0);
  }

  @Override
  protected void writeStrongInterface(IInterface val) {
    parcel.writeStrongInterface(val);
  }

  @Override
  protected void writeBundle(Bundle val) {
    parcel.writeBundle(val);
  }

  @Override
  protected int readInt() {
    return parcel.readInt();
  }

  @Override
  protected long readLong() {
    return parcel.readLong();
  }

  @Override
  protected float readFloat() {
    return parcel.readFloat();
  }

  @Override
  protected double readDouble() {
    return parcel.readDouble();
  }

  @Override
  protected String readString() {
    return parcel.readString();
  }

  @Override
  protected IBinder readStrongBinder() {
    return parcel.readStrongBinder();
  }

  @Override
  protected byte[] readByteArray() {
    int len = parcel.readInt();
    if (len < 0) {
      return null;
    }
    byte[] bytes = new byte[len];
    parcel.readByteArray(bytes);
    return bytes;
  }

  @Override
  protected CharSequence readCharSequence() {
    return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected <T extends Parcelable> T readParcelable() {
    return (T) parcel.readParcelable(getClass().getClassLoader());
  }

  @Override
  protected Bundle readBundle() {
    return parcel.readBundle(getClass().getClassLoader());
  }

  @Override
  protected boolean readBoolean() {
    return parcel.readInt() != 0;
  }
}
