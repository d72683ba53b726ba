/*
 * Parcelable.Creator for FragmentPageBean: reading is delegated to its package-private Parcel
 * constructor. newArray returns an array of the given size whose slots are all null, as the
 * framework expects.
 */
package com.calrilio.piqiu.base;

import android.os.Parcel;
import android.os.Parcelable;

class FragmentPageBeanCreator implements Parcelable.Creator<FragmentPageBean> {
        @Override
        public FragmentPageBean createFromParcel(final Parcel source) {
            return readPage(source);
        }

        public FragmentPageBean readPage(final Parcel source) {
            return new FragmentPageBean(source);
        }

        @Override
        public FragmentPageBean[] newArray(final int size) {
            return newPageArray(size);
        }

        public FragmentPageBean[] newPageArray(final int size) {
            return new FragmentPageBean[size];
        }
    }
