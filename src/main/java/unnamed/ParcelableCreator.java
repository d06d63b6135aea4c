/*
 * One Parcelable.Creator serves fifteen parcelable types, chosen by the type byte fixed at
 * construction. createFromParcel reads each type's fields in a fixed sequence and returns the
 * restored object. newArray returns an array of the same type for the same byte, so the two
 * switches must keep one mapping. Values 0 to 13 pick the matching case, and any other value falls
 * to ParcelLongHolder.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import java.util.ArrayList;
import java.util.Objects;

public final class ParcelableCreator implements android.os.Parcelable.Creator {
   public final byte type;

   public ParcelableCreator(byte type) {
      this.type = type;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (this.type) {
         case 0: {
            int resultCode = parcel.readInt();
            Intent data;
            // An int flag comes before the Intent: a nonzero flag means an Intent follows, and
            // zero leaves data null without reading one.
            if (parcel.readInt() != 0) {
               data = (Intent)Intent.CREATOR.createFromParcel(parcel);
            } else {
               data = null;
            }

            return new IntentResult(data, resultCode);
         }
         case 1: {
            // The constructor first consumes the superclass state from the parcel, so the flag
            // byte is read after it; a nonzero byte means true.
            FlagSavedState savedState = new FlagSavedState(parcel);
            savedState.flag = parcel.readByte() != 0;
            return savedState;
         }
         case 2:
            return new StackEntryState(parcel);
         case 3:
            return new SavedStackState(parcel);
         case 4: {
            int value = parcel.readInt();
            return new SavedIntValue(value);
         }
         case 5: {
            LaunchRecord record = new LaunchRecord();
            record.tag = parcel.readString();
            record.code = parcel.readInt();
            return record;
         }
         case 6: {
            // The lists are given empty defaults first and are then overwritten in a fixed read
            // sequence: active, added, stack entries, index, primary tag, keys, saved stacks,
            // launch records. Any change to this sequence shifts every later field.
            ManagerState state = new ManagerState();
            state.primaryTag = null;
            state.stackKeys = new ArrayList<>();
            state.savedStacks = new ArrayList<>();
            state.active = parcel.createStringArrayList();
            state.added = parcel.createStringArrayList();
            state.stackEntries = parcel.createTypedArray(StackEntryState.CREATOR);
            state.stackIndex = parcel.readInt();
            state.primaryTag = parcel.readString();
            state.stackKeys = parcel.createStringArrayList();
            state.savedStacks = parcel.createTypedArrayList(SavedStackState.CREATOR);
            state.launchRecords = parcel.createTypedArrayList(LaunchRecord.CREATOR);
            return state;
         }
         case 7:
            return new RestoredState(parcel);
         case 8: {
            Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
            // A null sender throws NullPointerException here, while the fill-in Intent is allowed
            // to be null.
            Objects.requireNonNull(parcelable);
            IntentSender sender = (IntentSender)parcelable;
            Intent fillInIntent = (Intent)parcel.readParcelable(Intent.class.getClassLoader());
            int firstValue = parcel.readInt();
            int secondValue = parcel.readInt();
            return new SenderRequest(sender, fillInIntent, firstValue, secondValue);
         }
         case 9: {
            NullableIntSavedState savedState = new NullableIntSavedState(parcel);
            // readValue keeps a null Integer distinct from zero; case 10 uses readInt and cannot
            // hold null.
            savedState.value = (Integer)parcel.readValue(NullableIntSavedState.class.getClassLoader());
            return savedState;
         }
         case 10: {
            IntSavedState savedState = new IntSavedState(parcel);
            savedState.value = parcel.readInt();
            return savedState;
         }
         case 11:
            return new ParcelImpl(parcel);
         case 12:
            return new ParcelFloatHolder(parcel.readFloat());
         case 13:
            return new FloatValue(parcel.readInt());
         default:
            return new ParcelLongHolder(parcel.readLong());
      }
   }

   @Override
   public final Object[] newArray(int size) {
      // The element type must match what createFromParcel returns for the same byte, because the
      // created objects are stored in these arrays.
      switch (this.type) {
         case 0:
            return new IntentResult[size];
         case 1:
            return new FlagSavedState[size];
         case 2:
            return new StackEntryState[size];
         case 3:
            return new SavedStackState[size];
         case 4:
            return new SavedIntValue[size];
         case 5:
            return new LaunchRecord[size];
         case 6:
            return new ManagerState[size];
         case 7:
            return new RestoredState[size];
         case 8:
            return new SenderRequest[size];
         case 9:
            return new NullableIntSavedState[size];
         case 10:
            return new IntSavedState[size];
         case 11:
            return new ParcelImpl[size];
         case 12:
            return new ParcelFloatHolder[size];
         case 13:
            return new FloatValue[size];
         default:
            return new ParcelLongHolder[size];
      }
   }
}
