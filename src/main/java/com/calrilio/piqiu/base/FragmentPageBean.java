/*
 * Parcelable description of one pager page: the Fragment class to create, its tab title and its
 * argument Bundle. writeToParcel and the Parcel constructor must keep the same field order (class,
 * bundle, title). CREATOR hands reading to FragmentPageBeanCreator.
 */
package com.calrilio.piqiu.base;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

public class FragmentPageBean implements Parcelable
{
	
	private Class<? extends Fragment> fragmentClass;
	private String title;
	private Bundle bundle;
	
	public FragmentPageBean(){}

	public FragmentPageBean(final Class<? extends Fragment> clazz, final String title, final Bundle bundle)
	{
		this.fragmentClass = clazz;
		this.title = title;
		this.bundle = bundle;
	}
	
	public Bundle getBundle(){
		return this.bundle;
	}

	
	public void setTitle(final String title){
		this.title = title;
	}
	public Class <? extends Fragment> getFragmentClass()
	{
		return this.fragmentClass;
	}

	public String getTitle()
	{
		return this.title;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public String toString()
	{
		return "FragmentPageBean [fragmentClz=" + fragmentClass + ", title=" + getTitle() + ", bundle=" + bundle + "]";
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		// The class is written as a Serializable, and the bundle as a Parcelable with
		// PARCELABLE_WRITE_RETURN_VALUE.
		dest.writeSerializable(fragmentClass);
		dest.writeParcelable(bundle, PARCELABLE_WRITE_RETURN_VALUE);
		dest.writeString(getTitle());
	}

	/*
	 * 序列化用
	 */
	FragmentPageBean(final Parcel in)
	{
		// Reads in exactly the order written; the cast is unchecked, so a different class in the
		// parcel fails only when it is used.
		fragmentClass = (Class<? extends Fragment>)in.readSerializable();
		// Uses Bundle's own class loader to recreate the Bundle.
		bundle = in.readParcelable(Bundle.class.getClassLoader());
		setTitle(in.readString());
	}
	
	public static final Parcelable.Creator<FragmentPageBean> CREATOR = new FragmentPageBeanCreator();
}
