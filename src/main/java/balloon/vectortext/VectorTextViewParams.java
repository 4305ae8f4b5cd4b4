/*
 * Bundles fifteen nullable settings for a vectortext view: Integer values for each side's
 * drawable, the padding, icon size, tint and sizes, plus one Drawable per side. Instances act as
 * value objects, and equals, hashCode and toString all cover every field in declaration order.
 * Most fields are public and mutable, so changing one after the object is placed in a hash-based
 * collection changes its hash. The full constructor takes a bitmask that nulls chosen arguments,
 * and the no-argument constructor uses it to start with every field null.
 */
package balloon.vectortext;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class VectorTextViewParams {
  /**
   * Side drawables given as Integer values; null when not passed or masked out, and still
   * assignable after construction.
   */
  public Integer drawableLeftRes;

  public Integer drawableRightRes;

  public Integer drawableBottomRes;

  public Integer drawableTopRes;

  /**
   * Side drawables as objects; the constructor always leaves them null, so only later assignment
   * fills them.
   */
  public Drawable drawableLeft;

  public Drawable drawableRight;

  public Drawable drawableBottom;

  public Drawable drawableTop;

  /**
   * These two are the only final fields, so their constructor values can never change.
   */
  public final Integer compoundDrawablePadding;

  public final Integer iconSize;

  /**
   * The remaining Integer settings; each one is nulled by its own mask bit, from 0x400 through
   * 0x4000.
   */
  public Integer compoundDrawablePaddingRes;

  public Integer tintColorRes;

  public Integer widthRes;

  public Integer heightRes;

  public Integer squareSizeRes;

  /**
   * Names every field in declaration order; null fields print as "null" and drawables use their
   * own toString.
   */
  @Override
  public String toString() {
    return (new StringBuilder()).append("VectorTextViewParams(drawableLeftRes=").append(this.drawableLeftRes).append(", drawableRightRes=").append(this.drawableRightRes).append(", drawableBottomRes=").append(this.drawableBottomRes).append(", drawableTopRes=").append(this.drawableTopRes).append(", drawableLeft=").append(this.drawableLeft).append(", drawableRight=").append(this.drawableRight).append(", drawableBottom=").append(this.drawableBottom).append(", drawableTop=").append(this.drawableTop).append(", compoundDrawablePadding=").append(this.compoundDrawablePadding).append(", iconSize=").append(this.iconSize).append(", compoundDrawablePaddingRes=").append(this.compoundDrawablePaddingRes).append(", tintColorRes=").append(this.tintColorRes).append(", widthRes=").append(this.widthRes).append(", heightRes=").append(this.heightRes).append(", squareSizeRes=").append(this.squareSizeRes).append(")").toString();
  }

  /**
   * Folds all fifteen fields in declaration order as result * 31 + field hash, with null counting
   * as 0 and int overflow wrapping. If only drawableLeftRes is 5, the result is 5 times 31 to the
   * fourteenth power, wrapped to an int. Because order matters, swapping two values changes the
   * hash.
   */
  @Override
  public int hashCode() {
    Integer integer = this.drawableLeftRes;
    int result = ((integer != null) ? integer.hashCode() : 0);
    integer = this.drawableRightRes;
    int j = (integer != null) ? integer.hashCode() : 0;
    // Adds the second field, then multiplies ahead for the third; each later step adds one field
    // and multiplies by 31, and the last field is added without a multiply.
    result = (result * 31 + j) * 31;
    integer = this.drawableBottomRes;
    j = (integer != null) ? integer.hashCode() : 0;
    result = (result + j) * 31;
    integer = this.drawableTopRes;
    j = (integer != null) ? integer.hashCode() : 0;
    result = (result + j) * 31;
    Drawable drawable = this.drawableLeft;
    j = (drawable != null) ? drawable.hashCode() : 0;
    result = (result + j) * 31;
    drawable = this.drawableRight;
    j = (drawable != null) ? drawable.hashCode() : 0;
    result = (result + j) * 31;
    drawable = this.drawableBottom;
    j = (drawable != null) ? drawable.hashCode() : 0;
    result = (result + j) * 31;
    drawable = this.drawableTop;
    j = (drawable != null) ? drawable.hashCode() : 0;
    result = (result + j) * 31;
    integer = this.compoundDrawablePadding;
    j = (integer != null) ? integer.hashCode() : 0;
    result = (result + j) * 31;
    integer = this.iconSize;
    j = (integer != null) ? integer.hashCode() : 0;
    result = (result + j) * 31;
    integer = this.compoundDrawablePaddingRes;
    j = (integer != null) ? integer.hashCode() : 0;
    result = (result + j) * 31;
    integer = this.tintColorRes;
    j = (integer != null) ? integer.hashCode() : 0;
    result = (result + j) * 31;
    integer = this.widthRes;
    j = (integer != null) ? integer.hashCode() : 0;
    result = (result + j) * 31;
    integer = this.heightRes;
    j = (integer != null) ? integer.hashCode() : 0;
    result = (result + j) * 31;
    integer = this.squareSizeRes;
    j = (integer != null) ? integer.hashCode() : 0;
    return result + j;
  }

  /**
   * True for the same object, or for another VectorTextViewParams whose fifteen fields all match
   * under Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals; any
   * other type, or null, gives false.
   */
  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof VectorTextViewParams) {
        VectorTextViewParams vectorTextViewParams = (VectorTextViewParams)other;
        if (Intrinsics.areEqual(this.drawableLeftRes, vectorTextViewParams.drawableLeftRes) && Intrinsics.areEqual(this.drawableRightRes, vectorTextViewParams.drawableRightRes) && Intrinsics.areEqual(this.drawableBottomRes, vectorTextViewParams.drawableBottomRes) && Intrinsics.areEqual(this.drawableTopRes, vectorTextViewParams.drawableTopRes) && Intrinsics.areEqual(this.drawableLeft, vectorTextViewParams.drawableLeft) && Intrinsics.areEqual(this.drawableRight, vectorTextViewParams.drawableRight) && Intrinsics.areEqual(this.drawableBottom, vectorTextViewParams.drawableBottom) && Intrinsics.areEqual(this.drawableTop, vectorTextViewParams.drawableTop) && Intrinsics.areEqual(this.compoundDrawablePadding, vectorTextViewParams.compoundDrawablePadding) && Intrinsics.areEqual(this.iconSize, vectorTextViewParams.iconSize) && Intrinsics.areEqual(this.compoundDrawablePaddingRes, vectorTextViewParams.compoundDrawablePaddingRes) && Intrinsics.areEqual(this.tintColorRes, vectorTextViewParams.tintColorRes) && Intrinsics.areEqual(this.widthRes, vectorTextViewParams.widthRes) && Intrinsics.areEqual(this.heightRes, vectorTextViewParams.heightRes) && Intrinsics.areEqual(this.squareSizeRes, vectorTextViewParams.squareSizeRes)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  // Each set bit in mask makes the matching parameter fall back to null; the drawables always start as null.
  public VectorTextViewParams(Integer drawableLeftRes, Integer drawableRightRes, Integer drawableBottomRes, Integer drawableTopRes, Drawable drawableLeft, Drawable drawableRight, Drawable drawableBottom, Drawable drawableTop, Integer compoundDrawablePadding, Integer iconSize, Integer compoundDrawablePaddingRes, Integer tintColorRes, Integer widthRes, Integer heightRes, Integer squareSizeRes, int mask) {
    // Example: mask 0x201 nulls drawableLeftRes and iconSize and keeps every other argument. Bits
    // 0x10 to 0x80 change nothing, because the four drawables are null regardless.
    this.drawableLeftRes = (mask & 0x1) != 0 ? null : drawableLeftRes;
    this.drawableRightRes = (mask & 0x2) != 0 ? null : drawableRightRes;
    this.drawableBottomRes = (mask & 0x4) != 0 ? null : drawableBottomRes;
    this.drawableTopRes = (mask & 0x8) != 0 ? null : drawableTopRes;
    this.drawableLeft = null;
    this.drawableRight = null;
    this.drawableBottom = null;
    this.drawableTop = null;
    this.compoundDrawablePadding = (mask & 0x100) != 0 ? null : compoundDrawablePadding;
    this.iconSize = (mask & 0x200) != 0 ? null : iconSize;
    this.compoundDrawablePaddingRes = (mask & 0x400) != 0 ? null : compoundDrawablePaddingRes;
    this.tintColorRes = (mask & 0x800) != 0 ? null : tintColorRes;
    this.widthRes = (mask & 0x1000) != 0 ? null : widthRes;
    this.heightRes = (mask & 0x2000) != 0 ? null : heightRes;
    this.squareSizeRes = (mask & 0x4000) != 0 ? null : squareSizeRes;
  }

  public VectorTextViewParams() {
    // 32767 is 0x7FFF, with bits 0 through 14 all set, so every field starts null.
    this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767);
  }
}
