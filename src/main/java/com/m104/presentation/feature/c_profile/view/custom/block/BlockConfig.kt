/*
 * Records which block views are hidden or required, plus an optional crop setting, and carries
 * them across Android Parcels. The builder-style methods change this same instance and return it,
 * so calls can be chained. The interface queries then read the two sets and the crop field.
 * Writing to and reading from a Parcel must follow the same order: hidden count and names,
 * required count and names, then the crop entity.
 */
package com.m104.presentation.feature.c_profile.view.custom.block

import android.os.Parcel
import android.os.Parcelable
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigEntity

class BlockConfig(
    private val mHideViewSet: MutableSet<IBlockConfig.View> = mutableSetOf(),
    private val mRequiredViewSet: MutableSet<IBlockConfig.View> = mutableSetOf(),
    private var mCropConfig: LayoutConfigEntity.CropImageEntity? = null
) : IBlockConfig, Parcelable {

    fun withCropConfig(cropConfig: LayoutConfigEntity.CropImageEntity?): BlockConfig {
        this.mCropConfig = cropConfig
        return this
    }

    /**
     * A null view is ignored, and adding a view that is already present leaves the set unchanged.
     */
    fun hideView(view: IBlockConfig.View?): BlockConfig {
        view?.apply {
            mHideViewSet.add(view)
        }
        return this
    }

    fun requiredView(view: IBlockConfig.View?): BlockConfig {
        view?.apply {
            mRequiredViewSet.add(view)
        }
        return this
    }

    override val cropConfig: LayoutConfigEntity.CropImageEntity? get() {
        return mCropConfig
    }

    /**
     * Returns false for null, because the builder never adds null to either set.
     */
    override fun isViewHidden(view: IBlockConfig.View?): Boolean {
        return mHideViewSet.contains(view)
    }

    override fun isViewRequired(view: IBlockConfig.View?): Boolean {
        return mRequiredViewSet.contains(view)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Each set is written as its size followed by its enum constant names; for example,
            // two hidden views give the count 2 and then two strings.
            writeInt(mHideViewSet.size)
            mHideViewSet.forEach { writeString(it.name) }
            writeInt(mRequiredViewSet.size)
            mRequiredViewSet.forEach { writeString(it.name) }
            writeParcelable(mCropConfig, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BlockConfig> {
        override fun createFromParcel(parcel: Parcel): BlockConfig {
            return BlockConfig(
                parcel.run {
                    val size = readInt()
                    val set = mutableSetOf<IBlockConfig.View>()
                    for (i in 0 until size) {
                        // Names are turned back into constants with valueOf, so each written name
                        // must match a View constant.
                        set.add(IBlockConfig.View.valueOf(readString()!!))
                    }
                    set
                },
                parcel.run {
                    val size = readInt()
                    val set = mutableSetOf<IBlockConfig.View>()
                    for (i in 0 until size) {
                        set.add(IBlockConfig.View.valueOf(readString()!!))
                    }
                    set
                },
                parcel.readParcelable(BlockConfig::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<BlockConfig?> {
            return arrayOfNulls(size)
        }
    }
}
