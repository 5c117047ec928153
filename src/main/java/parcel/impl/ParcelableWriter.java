package parcel.impl;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

/**
 * Each field is written as a size int, then an id int, then the payload. h walks the same layout
 * when reading.
 */
public class ParcelableWriter extends VersionedParcel {
  public final Parcel parcel;
  public final int startPosition;
  public final int endPosition;
  public final String prefix;

  // Start position of each written field, keyed by field id
  public final SparseIntArray positions = new SparseIntArray();
  /**
   * -1 means no field is open, so the first l call has nothing to patch.
   */
  public int openTag = -1;

  public int readPosition = 0;
  public int lastReadTag = -1;

  public ParcelableWriter(Parcel parcel) {
    this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new i.e.a<String, Method>(),
      new i.e.a<String, Method>(), new i.e.a<String, Class>());
  }

  public ParcelableWriter(
      Parcel parcel,
      int startPosition,
      int endPosition,
      String prefix,
      i.e.a<String, Method> firstMethodCache,
      i.e.a<String, Method> secondMethodCache,
      i.e.a<String, Class> classCache) {
    super(firstMethodCache, secondMethodCache, classCache);
    this.parcel = parcel;
    this.startPosition = startPosition;
    this.endPosition = endPosition;
    this.readPosition = this.startPosition;
    this.prefix = prefix;
  }

  @Override
  public VersionedParcel b() {
    // The child starts at the current data position. Its end is endPosition if nothing has been
    // read yet, otherwise the current read position. Its prefix gains two spaces.
    return new ParcelableWriter(parcel, parcel.dataPosition(), readPosition == startPosition ? endPosition : readPosition,
      prefix + "  ",
      a_4,
      b,
      c);
  }

  @Override
  public void a() {
    flushWrittenField();
  }

  @Override
  public void l(int i) {
    a();
    this.openTag = i;
    this.positions.put(i, this.parcel.dataPosition());
    // This is a size placeholder, patched later by flushWrittenField. The size counts the 8 header
    // bytes too: a header at 100 plus 12 payload bytes gives end 120 and size 20.
    parcel.writeInt(0);
    parcel.writeInt(i);
  }

  // Writes the size of the open field into the placeholder in front of it
  private void flushWrittenField() {
    if (this.openTag >= 0) {
      int pos = this.positions.get(openTag);
      int end = parcel.dataPosition();
      parcel.setDataPosition(pos);
      parcel.writeInt(end - pos);
      parcel.setDataPosition(end);
    }
  }

  // Skips forward through the size-prefixed fields until the requested id is reached
  @Override
  public boolean h(int id) {
    // Ids are compared as decimal strings, so 10 sorts before 9. The search stops once the last id
    // read sorts after the one wanted.
    while (readPosition < endPosition) {
      if (lastReadTag == id) {
        return true;
      } else if (String.valueOf(lastReadTag).compareTo(String.valueOf(id)) > 0) {
        return false;
      } else {
        parcel.setDataPosition(readPosition);
        int size = parcel.readInt();
        lastReadTag = parcel.readInt();
        // The stored size includes the header, so this lands on the next field's header.
        readPosition += size;
      }
    }
    return lastReadTag == id;
  }
}
