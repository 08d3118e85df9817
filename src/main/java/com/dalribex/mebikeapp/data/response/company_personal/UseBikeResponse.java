/*
 * Holds a response whose single DataBean carries bike, order, battery, tag and riding-summary
 * values, and lets that bean and every bean nested in it be written to and rebuilt from an Android
 * Parcel. Nesting runs DataBean to TagListBean to ItemListBean to ListBean to KnowListBean, with
 * TodayRidingDataBean also hanging off DataBean. Each Parcelable class pairs a protected Parcel
 * constructor, reached through its static CREATOR, with a writeToParcel that must write the same
 * fields in the same order the constructor reads them. Parents write and rebuild their children,
 * so one top-level write recurses through the whole tree.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalribex.mebikeapp.data.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class UseBikeResponse extends BaseResponse {
    
    /**
     * The single payload of this response, null until setData is called. Only DataBean is
     * Parcelable, so this object, not the response itself, is what can travel through a Parcel.
     */
    private DataBean data;
    
    public DataBean getData() {
        return data;
    }
    
    public void setData(DataBean data) {
        this.data = data;
    }
    
    /**
     * Carries the per-ride values as plain fields. Every field is written by writeToParcel and
     * read back by the Parcel constructor. Adding a field means adding it to both at matching
     * positions, or every later value lands in the wrong slot.
     */
    public static class DataBean implements Parcelable {
        
        private String address;
        private int batteryLevel;
        private int bikeId;
        private int extensionMileage;
        private String extensionMileageText;
        private String gpsTime;
        private String imgUrl;
        private String name;
        private String orderNo;
        private String plateNo;
        private int pmallOrderId;
        private int parentOrderId;
        private int switchFlag;
        private long productId;
        private long virGroupId;
        private String changeOrderNo;
        private String lastChangeOrderNo;
        /**
         * Stored as boxed doubles. The class puts no rule on its size or element order, so what
         * each index means is left to the code that fills and reads it.
         */
        private List<Double> location;
        private String batteryLevelText;
        private TagListBean newTagList;
        private String instructionsUrl;
        private String logoImgUrl;
        private String inviteFriendsUrl;
        /**
         * Nested Parcelable written with writeParcelable. It may be null, and a null written there
         * comes back as null.
         */
        private TodayRidingDataBean todayRidingData;
        
        private int earlyReturnFlag;
        private String earlyReturnKnowContent;
        private String earlyReturnKnowTitle;
        
        /**
         * Leaves every int and long at 0 and every reference at null. Used when the bean is built
         * field by field through the setters rather than from a Parcel.
         */
        public DataBean() {
        }
        
        /**
         * Rebuilds a bean from a Parcel filled by writeToParcel. The reads follow writeToParcel's
         * order, not the field declaration order; for example, inviteFriendsUrl comes second and
         * batteryLevelText fourth. Each read advances the parcel position, so the type and
         * position of every call here must match the write at the same position. Reading an int
         * where a String was written throws every later field off.
         */
        protected DataBean(Parcel in) {
            address = in.readString();
            inviteFriendsUrl = in.readString();
            batteryLevel = in.readInt();
            batteryLevelText = in.readString();
            bikeId = in.readInt();
            extensionMileage = in.readInt();
            extensionMileageText = in.readString();
            gpsTime = in.readString();
            imgUrl = in.readString();
            name = in.readString();
            orderNo = in.readString();
            parentOrderId = in.readInt();
            changeOrderNo = in.readString();
            plateNo = in.readString();
            pmallOrderId = in.readInt();
            switchFlag = in.readInt();
            // A fresh list is always created before readList, because readList appends into the
            // list it is given. As a result location never comes back null, even if it was null
            // when written.
            location = new ArrayList<Double>();
            // The class loader is passed to the parcel to resolve element classes while reading.
            // writeList stores a count followed by each element tagged with its type, so a
            // two-element list comes back as two Doubles in the same order.
            in.readList(location, Double.class.getClassLoader());
            // readParcelable reads the class name that writeParcelable stored and uses this loader
            // to find TagListBean's CREATOR. A null written there is returned as null.
            newTagList = in.readParcelable(TagListBean.class.getClassLoader());
            productId = in.readLong();
            instructionsUrl = in.readString();
            lastChangeOrderNo = in.readString();
            logoImgUrl = in.readString();
            virGroupId = in.readLong();
            earlyReturnFlag = in.readInt();
            earlyReturnKnowContent = in.readString();
            earlyReturnKnowTitle = in.readString();
            // Read last because writeToParcel writes it last. These two calls must always move
            // together.
            todayRidingData = in.readParcelable(TodayRidingDataBean.class.getClassLoader());
        }
        
        /**
         * Lets the framework rebuild DataBean instances from a Parcel and size arrays of them.
         * createFromParcel only delegates to the protected constructor, so all read logic lives
         * there.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }
            
            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
        
        public String getAddress() {
            return address;
        }
        
        public int getBatteryLevel() {
            return batteryLevel;
        }
        
        public int getBikeId() {
            return bikeId;
        }
        
        public int getExtensionMileage() {
            return extensionMileage;
        }
        
        public String getExtensionMileageText() {
            return extensionMileageText;
        }
        
        public String getGpsTime() {
            return gpsTime;
        }
        
        public String getImgUrl() {
            return imgUrl;
        }
        
        /**
         * Returns the stored list itself, so a caller that changes it also changes this bean's
         * location.
         */
        public List<Double> getLocation() {
            return location;
        }
        
        public String getName() {
            return name;
        }
        
        public String getOrderNo() {
            return orderNo;
        }
        
        public String getPlateNo() {
            return plateNo;
        }
        
        public int getPmallOrderId() {
            return pmallOrderId;
        }
        
        public int getSwitchFlag() {
            return switchFlag;
        }
        
        public void setAddress(String address) {
            this.address = address;
        }
        
        public void setBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
        }
        
        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }
        
        public void setExtensionMileage(int extensionMileage) {
            this.extensionMileage = extensionMileage;
        }
        
        public void setExtensionMileageText(String extensionMileageText) {
            this.extensionMileageText = extensionMileageText;
        }
        
        public void setGpsTime(String gpsTime) {
            this.gpsTime = gpsTime;
        }
        
        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
        
        public void setLocation(List<Double> location) {
            this.location = location;
        }
        
        public void setName(String name) {
            this.name = name;
        }
        
        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
        
        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }
        
        public void setPmallOrderId(int pmallOrderId) {
            this.pmallOrderId = pmallOrderId;
        }
        
        public void setSwitchFlag(int switchFlag) {
            this.switchFlag = switchFlag;
        }
        
        public long getProductId() {
            return productId;
        }
        
        public void setProductId(long productId) {
            this.productId = productId;
        }
        
        public String getChangeOrderNo() {
            return changeOrderNo;
        }
        
        public void setChangeOrderNo(String changeOrderNo) {
            this.changeOrderNo = changeOrderNo;
        }
        
        public String getBatteryLevelText() {
            return batteryLevelText;
        }
        
        public void setBatteryLevelText(String batteryLevelText) {
            this.batteryLevelText = batteryLevelText;
        }
        
        public TagListBean getNewTagList() {
            return newTagList;
        }
        
        public void setNewTagList(TagListBean newTagList) {
            this.newTagList = newTagList;
        }
        
        public String getInstructionsUrl() {
            return instructionsUrl;
        }
        
        public void setInstructionsUrl(String instructionsUrl) {
            this.instructionsUrl = instructionsUrl;
        }
        
        public String getLastChangeOrderNo() {
            return lastChangeOrderNo;
        }
        
        public void setLastChangeOrderNo(String lastChangeOrderNo) {
            this.lastChangeOrderNo = lastChangeOrderNo;
        }
        
        public String getLogoImgUrl() {
            return logoImgUrl;
        }
        
        public void setLogoImgUrl(String logoImgUrl) {
            this.logoImgUrl = logoImgUrl;
        }
        
        public long getVirGroupId() {
            return virGroupId;
        }
        
        public void setVirGroupId(long virGroupId) {
            this.virGroupId = virGroupId;
        }
        
        public String getInviteFriendsUrl() {
            return inviteFriendsUrl;
        }
        
        public void setInviteFriendsUrl(String inviteFriendsUrl) {
            this.inviteFriendsUrl = inviteFriendsUrl;
        }
        
        public int getParentOrderId() {
            return parentOrderId;
        }
        
        public void setParentOrderId(int parentOrderId) {
            this.parentOrderId = parentOrderId;
        }
        
        public TodayRidingDataBean getTodayRidingData() {
            return todayRidingData;
        }
        
        public void setTodayRidingData(TodayRidingDataBean todayRidingData) {
            this.todayRidingData = todayRidingData;
        }
        
        public int getEarlyReturnFlag() {
            return earlyReturnFlag;
        }
        
        public void setEarlyReturnFlag(int earlyReturnFlag) {
            this.earlyReturnFlag = earlyReturnFlag;
        }
        
        public String getEarlyReturnKnowContent () {
            return earlyReturnKnowContent;
        }
        
        public void setEarlyReturnKnowContent(String earlyReturnKnowContent) {
            this.earlyReturnKnowContent = earlyReturnKnowContent;
        }
        
        public String getEarlyReturnKnowTitle() {
            return earlyReturnKnowTitle;
        }
        
        public void setEarlyReturnKnowTitle(String earlyReturnKnowTitle) {
            this.earlyReturnKnowTitle = earlyReturnKnowTitle;
        }
        
        /**
         * 0 means the flattened contents hold no special objects such as file descriptors, and
         * none of the fields here holds one.
         */
        @Override
        public int describeContents() {
            return 0;
        }
        
        /**
         * Writes all 27 fields in one fixed order that the Parcel constructor replays. Strings,
         * ints and longs go in directly. location goes through writeList, and the two nested beans
         * go through writeParcelable, which writes each nested bean's own fields in turn. Any
         * change here, whether adding, removing, reordering or changing a write's type, has to be
         * mirrored in the constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeString(inviteFriendsUrl);
            dest.writeInt(batteryLevel);
            dest.writeString(batteryLevelText);
            dest.writeInt(bikeId);
            dest.writeInt(extensionMileage);
            dest.writeString(extensionMileageText);
            dest.writeString(gpsTime);
            dest.writeString(imgUrl);
            dest.writeString(name);
            dest.writeString(orderNo);
            dest.writeInt(parentOrderId);
            dest.writeString(changeOrderNo);
            dest.writeString(plateNo);
            dest.writeInt(pmallOrderId);
            dest.writeInt(switchFlag);
            // Writes a count and then each element. A null list is accepted here, but the
            // constructor restores it as an empty list.
            dest.writeList(location);
            // flags are passed on so the nested bean writes in the same mode as this one.
            // writeParcelable also records TagListBean's class name, which readParcelable needs to
            // find its CREATOR.
            dest.writeParcelable(newTagList, flags);
            dest.writeLong(productId);
            dest.writeString(instructionsUrl);
            dest.writeString(lastChangeOrderNo);
            dest.writeString(logoImgUrl);
            dest.writeLong(virGroupId);
            dest.writeInt(earlyReturnFlag);
            dest.writeString(earlyReturnKnowContent);
            dest.writeString(earlyReturnKnowTitle);
            dest.writeParcelable(todayRidingData, flags);
        }
        
        /**
         * Groups tag entries as one energyTagList item plus two lists of items, moreTagList and
         * carTagList. It adds no logic beyond storing them and carrying them through a Parcel.
         */
        public static class TagListBean implements Parcelable {
            
            /**
             * Holds a single ItemListBean, not a list, and is parcelled with writeParcelable
             * rather than writeTypedList. Changing its type means changing both writeToParcel and
             * the Parcel constructor.
             */
            private ItemListBean energyTagList;
            private ArrayList<ItemListBean> moreTagList;
            private ArrayList<ItemListBean> carTagList;
            
            public TagListBean() {
            }
            
            
            /**
             * Reads the single item first, then the two lists in the order writeToParcel wrote
             * them. createTypedArrayList returns null when a null list was written, so either list
             * may come back null.
             */
            protected TagListBean(Parcel in) {
                energyTagList = in.readParcelable(ItemListBean.class.getClassLoader());
                // Uses ItemListBean.CREATOR directly and no class name is stored per element, so
                // each element is rebuilt as a plain ItemListBean.
                moreTagList = in.createTypedArrayList(ItemListBean.CREATOR);
                carTagList = in.createTypedArrayList(ItemListBean.CREATOR);
            }
            
            public static final Creator<TagListBean> CREATOR = new Creator<TagListBean>() {
                @Override
                public TagListBean createFromParcel(Parcel in) {
                    return new TagListBean(in);
                }
                
                @Override
                public TagListBean[] newArray(int size) {
                    return new TagListBean[size];
                }
            };
            
            public ItemListBean getEnergyTagList() {
                return energyTagList;
            }
            
            public void setEnergyTagList(ItemListBean energyTagList) {
                this.energyTagList = energyTagList;
            }
            
            /**
             * Returns the stored list itself, so a caller that adds or removes items changes this
             * bean.
             */
            public ArrayList<ItemListBean> getMoreTagList() {
                return moreTagList;
            }
            
            public void setMoreTagList(ArrayList<ItemListBean> moreTagList) {
                this.moreTagList = moreTagList;
            }
            
            public ArrayList<ItemListBean> getCarTagList() {
                return carTagList;
            }
            
            public void setCarTagList(ArrayList<ItemListBean> carTagList) {
                this.carTagList = carTagList;
            }
            
            @Override
            public int describeContents() {
                return 0;
            }
            
            /**
             * Must stay in step with the Parcel constructor: the single item first, then
             * moreTagList, then carTagList. A typed list is written as a count, then for each
             * element a null marker followed by that element's own writeToParcel output.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(energyTagList, flags);
                dest.writeTypedList(moreTagList);
                dest.writeTypedList(carTagList);
            }
            
            
            /**
             * Describes one tag entry with display values (colors, icon, title, button text),
             * several int flags stored as given, and a list of ListBean children. The class itself
             * interprets none of the ints.
             */
            public static class ItemListBean implements Parcelable {
                
                private int buttonTag;
                private int canClick;
                private String color;
                private String colorText;
                private int goPage;
                private String icon;
                private int isExistChangeBattery;
                private long changeBatteryId;
                private String changeOrderNo;
                private int isCancel;
                private int bought;
                /**
                 * Child entries parcelled with writeTypedList. Null when never set, and null again
                 * after a round trip if it was null when written.
                 */
                private ArrayList<ListBean> list;
                
                private String knowListTitle;
                
                private String title;
                
                private String buttonText;
                
                private String lockDesc;
                
                private int packageType;
                
                private int isElectricLock;
                
                private String placeholder;
                
                public ItemListBean() {
                }
                
                /**
                 * Mirrors writeToParcel field for field, including the long changeBatteryId in
                 * second place and the nested list in fifth. The declaration order above plays no
                 * part, so reordering fields in the class body is harmless while reordering these
                 * reads is not.
                 */
                protected ItemListBean(Parcel in) {
                    isCancel = in.readInt();
                    changeBatteryId = in.readLong();
                    isExistChangeBattery = in.readInt();
                    changeOrderNo = in.readString();
                    // Builds each child with ListBean.CREATOR, which in turn reads that child's
                    // KnowListBean list. The whole subtree is therefore consumed here before
                    // canClick is read.
                    list = in.createTypedArrayList(ListBean.CREATOR);
                    canClick = in.readInt();
                    buttonTag = in.readInt();
                    icon = in.readString();
                    title = in.readString();
                    goPage = in.readInt();
                    colorText = in.readString();
                    color = in.readString();
                    isElectricLock = in.readInt();
                    knowListTitle = in.readString();
                    bought = in.readInt();
                    packageType = in.readInt();
                    placeholder = in.readString();
                    buttonText = in.readString();
                    lockDesc = in.readString();
                }
                
                /**
                 * Used by TagListBean's readParcelable and createTypedArrayList calls to rebuild
                 * items.
                 */
                public static final Creator<ItemListBean> CREATOR = new Creator<ItemListBean>() {
                    @Override
                    public ItemListBean createFromParcel(Parcel in) {
                        return new ItemListBean(in);
                    }
                    
                    @Override
                    public ItemListBean[] newArray(int size) {
                        return new ItemListBean[size];
                    }
                };
                
                public int getBought() {
                    return bought;
                }
                
                public void setBought(int bought) {
                    this.bought = bought;
                }
                
                public int getButtonTag() {
                    return buttonTag;
                }
                
                public void setButtonTag(int buttonTag) {
                    this.buttonTag = buttonTag;
                }
                
                public int getCanClick() {
                    return canClick;
                }
                
                public void setCanClick(int canClick) {
                    this.canClick = canClick;
                }
                
                public String getColor() {
                    return color;
                }
                
                public void setColor(String color) {
                    this.color = color;
                }
                
                public String getColorText() {
                    return colorText;
                }
                
                public void setColorText(String colorText) {
                    this.colorText = colorText;
                }
                
                public int getGoPage() {
                    return goPage;
                }
                
                public void setGoPage(int goPage) {
                    this.goPage = goPage;
                }
                
                public String getIcon() {
                    return icon;
                }
                
                public void setIcon(String icon) {
                    this.icon = icon;
                }
                
                public int getIsExistChangeBattery() {
                    return isExistChangeBattery;
                }
                
                public void setIsExistChangeBattery(int isExistChangeBattery) {
                    this.isExistChangeBattery = isExistChangeBattery;
                }
                
                public long getChangeBatteryId() {
                    return changeBatteryId;
                }
                
                public void setChangeBatteryId(long changeBatteryId) {
                    this.changeBatteryId = changeBatteryId;
                }
                
                public String getChangeOrderNo() {
                    return changeOrderNo;
                }
                
                public void setChangeOrderNo(String changeOrderNo) {
                    this.changeOrderNo = changeOrderNo;
                }
                
                public int getIsCancel() {
                    return isCancel;
                }
                
                public void setIsCancel(int isCancel) {
                    this.isCancel = isCancel;
                }
                
                public ArrayList<ListBean> getList() {
                    return list;
                }
                
                public void setList(ArrayList<ListBean> list) {
                    this.list = list;
                }
                
                public String getKnowListTitle() {
                    return knowListTitle;
                }
                
                public void setKnowListTitle(String knowListTitle) {
                    this.knowListTitle = knowListTitle;
                }
                
                public String getTitle() {
                    return title;
                }
                
                public void setTitle(String title) {
                    this.title = title;
                }
                
                public int getPackageType() {
                    return packageType;
                }
                
                public void setPackageType(int packageType) {
                    this.packageType = packageType;
                }
                
                public int getIsElectricLock() {
                    return isElectricLock;
                }
                
                public void setIsElectricLock(int isElectricLock) {
                    this.isElectricLock = isElectricLock;
                }
                
                public String getPlaceholder() {
                    return placeholder;
                }
                
                public void setPlaceholder(String placeholder) {
                    this.placeholder = placeholder;
                }
                
                public String getButtonText() {
                    return buttonText;
                }
                
                public void setButtonText(String buttonText) {
                    this.buttonText = buttonText;
                }
                
                public String getLockDesc() {
                    return lockDesc;
                }
                
                public void setLockDesc(String lockDesc) {
                    this.lockDesc = lockDesc;
                }
                
                @Override
                public int describeContents() {
                    return 0;
                }
                
                /**
                 * Writes the 19 fields in the exact order the Parcel constructor reads them. The
                 * nested list is written in place, so its entire contents sit between
                 * changeOrderNo and canClick in the parcel.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(isCancel);
                    dest.writeLong(changeBatteryId);
                    dest.writeInt(isExistChangeBattery);
                    dest.writeString(changeOrderNo);
                    dest.writeTypedList(list);
                    dest.writeInt(canClick);
                    dest.writeInt(buttonTag);
                    dest.writeString(icon);
                    dest.writeString(title);
                    dest.writeInt(goPage);
                    dest.writeString(colorText);
                    dest.writeString(color);
                    dest.writeInt(isElectricLock);
                    dest.writeString(knowListTitle);
                    dest.writeInt(bought);
                    dest.writeInt(packageType);
                    dest.writeString(placeholder);
                    dest.writeString(buttonText);
                    dest.writeString(lockDesc);
                }
                
                
                /**
                 * One child entry of an item: display text fields, an id and flag stored as given,
                 * a double amount and a list of KnowListBean notes.
                 */
                public static class ListBean implements Parcelable {
                    private String leaveTimesDesc;
                    private String desc;
                    private int id;
                    private int flag;
                    private String title;
                    private String toastDesc;
                    private String knowListTitle;
                    private String icon;
                    private String color;
                    private String colorText;
                    private int isChangeFree;
                    /**
                     * Parcelled with writeDouble and read back with readDouble, so its exact bit
                     * value survives the round trip.
                     */
                    private double amount;
                    private ArrayList<KnowListBean> knowList;
                    
                    private String flagDesc;
                    
                    public ListBean() {
                    }
                    
                    /**
                     * Reads the 14 fields in writeToParcel's order, which starts with flag and
                     * flagDesc and ends with knowList and amount. amount comes last because it is
                     * written after the variable-length knowList.
                     */
                    protected ListBean(Parcel in) {
                        flag = in.readInt();
                        flagDesc = in.readString();
                        icon = in.readString();
                        toastDesc = in.readString();
                        id = in.readInt();
                        title = in.readString();
                        knowListTitle = in.readString();
                        desc = in.readString();
                        colorText = in.readString();
                        color = in.readString();
                        isChangeFree = in.readInt();
                        leaveTimesDesc = in.readString();
                        // The list varies in length, so amount can only be located after this call
                        // has consumed every note. Moving amount ahead of the list in one method
                        // but not the other would misread both.
                        knowList = in.createTypedArrayList(KnowListBean.CREATOR);
                        amount = in.readDouble();
                    }
                    
                    /**
                     * Used by ItemListBean's createTypedArrayList call to rebuild each child
                     * entry.
                     */
                    public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                        @Override
                        public ListBean createFromParcel(Parcel in) {
                            return new ListBean(in);
                        }
                        
                        @Override
                        public ListBean[] newArray(int size) {
                            return new ListBean[size];
                        }
                    };
                    
                    public String getLeaveTimesDesc() {
                        return leaveTimesDesc;
                    }
                    
                    public void setLeaveTimesDesc(String leaveTimesDesc) {
                        this.leaveTimesDesc = leaveTimesDesc;
                    }
                    
                    public String getDesc() {
                        return desc;
                    }
                    
                    public void setDesc(String desc) {
                        this.desc = desc;
                    }
                    
                    public int getId() {
                        return id;
                    }
                    
                    public void setId(int id) {
                        this.id = id;
                    }
                    
                    public int getFlag() {
                        return flag;
                    }
                    
                    public void setFlag(int flag) {
                        this.flag = flag;
                    }
                    
                    public String getTitle() {
                        return title;
                    }
                    
                    public void setTitle(String title) {
                        this.title = title;
                    }
                    
                    public String getToastDesc() {
                        return toastDesc;
                    }
                    
                    public void setToastDesc(String toastDesc) {
                        this.toastDesc = toastDesc;
                    }
                    
                    public String getKnowListTitle() {
                        return knowListTitle;
                    }
                    
                    public void setKnowListTitle(String knowListTitle) {
                        this.knowListTitle = knowListTitle;
                    }
                    
                    public String getIcon() {
                        return icon;
                    }
                    
                    public void setIcon(String icon) {
                        this.icon = icon;
                    }
                    
                    public String getColor() {
                        return color;
                    }
                    
                    public void setColor(String color) {
                        this.color = color;
                    }
                    
                    public String getColorText() {
                        return colorText;
                    }
                    
                    public void setColorText(String colorText) {
                        this.colorText = colorText;
                    }
                    
                    public int getIsChangeFree() {
                        return isChangeFree;
                    }
                    
                    public void setIsChangeFree(int isChangeFree) {
                        this.isChangeFree = isChangeFree;
                    }
                    
                    public double getAmount() {
                        return amount;
                    }
                    
                    public void setAmount(double amount) {
                        this.amount = amount;
                    }
                    
                    public ArrayList<KnowListBean> getKnowList() {
                        return knowList;
                    }
                    
                    public void setKnowList(ArrayList<KnowListBean> knowList) {
                        this.knowList = knowList;
                    }
                    
                    public String getFlagDesc() {
                        return flagDesc;
                    }
                    
                    public void setFlagDesc(String flagDesc) {
                        this.flagDesc = flagDesc;
                    }
                    
                    @Override
                    public int describeContents() {
                        return 0;
                    }
                    
                    /**
                     * The field order here defines the parcel layout that the Parcel constructor
                     * replays. Keep both methods in the same order when adding a field.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(flag);
                        dest.writeString(flagDesc);
                        dest.writeString(icon);
                        dest.writeString(toastDesc);
                        dest.writeInt(id);
                        dest.writeString(title);
                        dest.writeString(knowListTitle);
                        dest.writeString(desc);
                        dest.writeString(colorText);
                        dest.writeString(color);
                        dest.writeInt(isChangeFree);
                        dest.writeString(leaveTimesDesc);
                        dest.writeTypedList(knowList);
                        dest.writeDouble(amount);
                    }
                    
                    /**
                     * A note holding a single string. Its parcel form is just that one string,
                     * which makes it the leaf of the nested tree.
                     */
                    public static class KnowListBean implements Parcelable {
                        
                        private String desc;
                        
                        public KnowListBean() {
                        }
                        
                        /**
                         * Reads the one string written by writeToParcel. A null desc written there
                         * comes back as null.
                         */
                        protected KnowListBean(Parcel in) {
                            desc = in.readString();
                        }
                        
                        /**
                         * Used by ListBean's createTypedArrayList call to rebuild each note.
                         */
                        public static final Creator<KnowListBean> CREATOR = new Creator<KnowListBean>() {
                            @Override
                            public KnowListBean createFromParcel(Parcel in) {
                                return new KnowListBean(in);
                            }
                            
                            @Override
                            public KnowListBean[] newArray(int size) {
                                return new KnowListBean[size];
                            }
                        };
                        
                        public String getDesc() {
                            return desc;
                        }
                        
                        public void setDesc(String desc) {
                            this.desc = desc;
                        }
                        
                        @Override
                        public int describeContents() {
                            return 0;
                        }
                        
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeString(desc);
                        }
                    }
                }
            }
        }
        
        /**
         * Four riding summary values, all kept as strings, so any formatting is done by whoever
         * sets them. They are parcelled in declaration order.
         */
        public static class TodayRidingDataBean implements Parcelable {
            private String totalTime;
            private String totalMileage;
            private String averageSpeed;
            private String maxSpeed;
            
            /**
             * Reads the four strings in the same order writeToParcel writes them.
             */
            protected TodayRidingDataBean(Parcel in) {
                totalTime = in.readString();
                totalMileage = in.readString();
                averageSpeed = in.readString();
                maxSpeed = in.readString();
            }
            
            /**
             * Public no-argument constructor alongside the protected Parcel one. The fields stay
             * null until set.
             */
            public TodayRidingDataBean() {
            }
            
            /**
             * Used by DataBean's readParcelable call to rebuild the riding summary.
             */
            public static final Creator<TodayRidingDataBean> CREATOR = new Creator<TodayRidingDataBean>() {
                @Override
                public TodayRidingDataBean createFromParcel(Parcel in) {
                    return new TodayRidingDataBean(in);
                }
                
                @Override
                public TodayRidingDataBean[] newArray(int size) {
                    return new TodayRidingDataBean[size];
                }
            };
            
            public String getTotalTime() {
                return totalTime;
            }
            
            public void setTotalTime(String totalTime) {
                this.totalTime = totalTime;
            }
            
            public String getTotalMileage() {
                return totalMileage;
            }
            
            public void setTotalMileage(String totalMileage) {
                this.totalMileage = totalMileage;
            }
            
            public String getAverageSpeed() {
                return averageSpeed;
            }
            
            public void setAverageSpeed(String averageSpeed) {
                this.averageSpeed = averageSpeed;
            }
            
            public String getMaxSpeed() {
                return maxSpeed;
            }
            
            public void setMaxSpeed(String maxSpeed) {
                this.maxSpeed = maxSpeed;
            }
            
            @Override
            public int describeContents() {
                return 0;
            }
            
            /**
             * Written in declaration order, matching the Parcel constructor. The parent writes
             * this bean last with writeParcelable, so it sits at the end of DataBean's parcel
             * data.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(totalTime);
                dest.writeString(totalMileage);
                dest.writeString(averageSpeed);
                dest.writeString(maxSpeed);
            }
        }
    }
}
