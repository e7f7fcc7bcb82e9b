/*
 * Holds one session's record behind the RecordInfo interface, mostly as fields copied from
 * SessionRecordBuilder when build() runs. Several interface values are not stored and read as
 * fixed constants such as null, 0 or false. A few fields can change afterwards through chaining
 * setters, and isPatchEligible tests the group through JsonUtils.isApkPatchMime against the
 * current feature switches. The builder's static *Of helpers read its fields, while the *Default
 * helpers return fixed values without looking at it.
 */
package app.session.model;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import download.aidl.ReportResult;
import app.core.setting.FeatureSwitches;
import app.json.util.JsonUtils;
import app.session.data.ErrorInfo;
import app.session.data.ExtraConfig;
import app.session.spec.RecordInfo;

public class SessionRecord implements RecordInfo {
    public long startTime; // 功能：会话开始时间
    public long endTime; // 功能：会话结束时间
    public boolean enabled; // 功能：标记对象状态
    public int status; // 功能：状态码

    public String title; // 功能：标题字段
    public String description; // 功能：描述字段
    public String source; // 功能：source字段
    public ExtraConfig metadata; // 功能：metadata字段
    public JSONObject extra; // 功能：extra字段
    
    // 功能：版本号
    public int version = 1;

    public String category; // 功能：分类标识
    public String channel; // 功能：频道信息
    public String group;
    public boolean visible = true; // 功能：可见状态，取自构建器
    public boolean sticky; // 功能：置顶状态
    public String tag; // 功能：会话标签
    public boolean premium; // 功能：会话是否为VIP
    public int priority; // 功能：会话优先级
    public String label; // 功能：会话标签，取自构建器的tag
    public boolean pinned; // 功能：会话是否被固定
    /**
     * Set to 2 again by the constructor and given no setter here, so getLevel returns 2 unless the
     * public field is written directly.
     */
    public int level = 2;

    /**
     * A null builder throws NullPointerException at the first field read.
     */
    public SessionRecord(SessionRecordBuilder builder) {
        this.startTime = builder.startTime; // 功能：初始化会话开始时间
        this.endTime = builder.endTime; // 功能：初始化会话结束时间
        this.enabled = builder.enabled; // 功能：初始化会话有效性标记
        this.status = builder.status; // 功能：初始化状态码
        this.title = builder.title; // 功能：初始化标题
        this.description = builder.description; // 功能：初始化描述
        this.source = builder.source; // 功能：初始化来源信息
        // Metadata and the extra object are kept by reference, shared with the builder and any
        // other record built from it.
        this.metadata = builder.metadata; // 功能：初始化元数据
        this.extra = builder.extra; // 功能：初始化额外数据
        this.category = builder.category; // 功能：初始化分类信息
        this.channel = builder.channel; // 功能：初始化频道信息
        this.group = builder.group; // 功能：初始化组信息
        this.pinned = builder.pinned; // 功能：初始化会话固定标志
        this.visible = builder.visible; // 功能：会话可见性标志
        // The builder's tag does not reach this field: sticky starts false and tag null, while the
        // builder's tag goes to label below. getTag returns a value only after setTag or withTag.
        this.sticky = false; // 功能：会话置顶状态
        this.tag = null; // 功能：标签信息为空
        this.premium = builder.premium; // 功能：初始化会话VIP
        this.priority = builder.priority; // 功能：初始化优先级
        // Example: a builder with tag "x" gives getLabel() "x" and getTag() null.
        this.label = builder.tag;


        this.level = 2; // 功能：初始化级别
    }
    

    
    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public long getDuration() {
        // The duration is not derived from startTime and endTime; it is always 0.
        return 0L;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public RecordInfo withTag(String tag) {
        // Delegates to setTag, which mutates this record in place; it returns the same object, not
        // a copy.
        setTag(tag); // 功能：设置标签
        return this;
    }

    @Override
    public List<String> getAliases() {
        return null;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public String getChannel() {
        return channel; // 功能：返回频道信息
    }

    @Override
    public String getGroup() {
        return group;
    }

    @Override
    public Map<String, String> getParams() {
        return null;
    }

    @Override
    public boolean isVisible() {
        return visible; // 功能：返回记录可见性状态
    }

    @Override
    public boolean isSticky() {
        return sticky; // 功能：返回记录置顶状态
    }

    @Override
    public boolean isHidden() {
        // Not derived from visible: a record with visible false still reports isHidden false.
        return false;
    }

    @Override
    public String getTag() {
        return tag; // 功能：返回会话标签
    }

    @Override
    public String getThumbnail() {
        return null;
    }

    @Override
    public JSONObject getPayload() {
        return null;
    }

    @Override
    public boolean isPremium() {
        return premium;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public boolean isFinished() {
        // Reports the enabled flag, whose builder default is true, so an untouched builder yields
        // a finished record.
        return enabled;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public ExtraConfig getMetadata() {
        return metadata;
    }

    @Override
    public List<String> getKeywords() {
        return null;
    }

    @Override
    public boolean isPinned() {
        return pinned;
    }

    @Override
    public String getFooter() {
        return null;
    }

    @Override
    public ReportResult getReport() {
        return null;
    }

    @Override
    public String getHeader() {
        return null;
    }

    @Override
    public boolean isPatchEligible() {
        // The group value is tested as the MIME type: true only when an obtained switch object is
        // non-null, its enable switch is 1 or absent, and the group equals the patch MIME string;
        // a null group gives false.
        return JsonUtils.isApkPatchMime(FeatureSwitches.obtain(null), getGroup()); // 功能：检查APK补丁MIME类型
    }

    @Override
    public int getStatus() {
        return status;
    }



    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public ErrorInfo getError() {
        return null;
    }

    @Override
    public JSONObject getExtra() {
        return extra;
    }

    @Override
    public int getVersion() {
        return version; // 功能：返回版本号
    }

    /**
     * Unlike the other setters this returns void, so it can't be chained.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * 设置描述
     * 
     * @param description 新的描述
     * @return 当前实例，支持链式调用
     */
    public SessionRecord setDescription(String description) {
        // Replaces the copied description and returns this record for chaining; the builder is
        // unaffected.
        this.description = description;
        return this;
    }

    public SessionRecord setCategory(String category) {
        this.category = category;
        return this;
    }

    /**
     * Sets the tag read by getTag; label keeps the builder's tag.
     */
    public SessionRecord setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * 设置版本号
     * 
     * @param version 版本号
     * @return 返回自身实例，支持链式调用
     */
    public SessionRecord setVersion(int version) {
        // Changes only the version reported by getVersion; no builder value ever sets it.
        this.version = version;
        return this;
    }

    public static final class SessionRecordBuilder {
        public long startTime;
        public long endTime;
        /**
         * enabled and visible default to true; every other field starts at null, 0 or false.
         */
        public boolean enabled = true;
        public int status;
        public String title;
        public String description;
        public String source;
        public ExtraConfig metadata;
        public JSONObject extra;
        public String category;
        public String channel;
        public String group;
        public boolean visible = true;
        public boolean premium;
        public int priority;
        public String tag;
        public boolean pinned;

        /**
         * These *Of helpers return the builder's current field values and throw
         * NullPointerException on a null builder.
         */
        public static String titleOf(SessionRecordBuilder builder) {
            return builder.title;
        }

        public static String descriptionOf(SessionRecordBuilder builder) {
            return builder.description;
        }

        public static String sourceOf(SessionRecordBuilder builder) {
            return builder.source;
        }

        public static ExtraConfig metadataOf(SessionRecordBuilder builder) {
            return builder.metadata;
        }

        /**
         * The *Default helpers ignore the builder and return fixed values: null for object
         * results, true for online and shared, false for locked, 0 for duration and 2 for level.
         */
        public static List tagsDefault(SessionRecordBuilder builder) {
            return null;
        }

        public static JSONObject extraOf(SessionRecordBuilder builder) {
            return builder.extra;
        }

        public static String categoryOf(SessionRecordBuilder builder) {
            return builder.category;
        }

        public static List keywordsDefault(SessionRecordBuilder builder) {
            return null;
        }

        public static String iconDefault(SessionRecordBuilder builder) {
            return null;
        }

        public static String channelOf(SessionRecordBuilder builder) {
            return builder.channel;
        }

        public static String groupOf(SessionRecordBuilder builder) {
            return builder.group;
        }

        public static Map paramsDefault(SessionRecordBuilder builder) {
            return null;
        }

        public static boolean onlineDefault(SessionRecordBuilder builder) {
            return true;
        }

        public static boolean visibleOf(SessionRecordBuilder builder) {
            return builder.visible;
        }

        public static boolean lockedDefault(SessionRecordBuilder builder) {
            return false;
        }

        public static JSONObject thumbnailDefault(SessionRecordBuilder builder) {
            return null;
        }

        public static boolean sharedDefault(SessionRecordBuilder builder) {
            return true;
        }

        public static String footerDefault(SessionRecordBuilder builder) {
            return null;
        }

        public static String headerDefault(SessionRecordBuilder builder) {
            return null;
        }

        public static boolean premiumOf(SessionRecordBuilder builder) {
            return builder.premium;
        }

        public static int priorityOf(SessionRecordBuilder builder) {
            return builder.priority;
        }

        public static String tagOf(SessionRecordBuilder builder) {
            return builder.tag;
        }

        /**
         * Performs no checks, so a builder with any combination of values builds without error.
         */
        public static void validate(SessionRecordBuilder builder) {
            // 空操作
        }

        public static boolean pinnedOf(SessionRecordBuilder builder) {
            return builder.pinned;
        }

        public static ReportResult reportDefault(SessionRecordBuilder builder) {
            return null;
        }

        public static String subtitleDefault(SessionRecordBuilder builder) {
            return null;
        }

        public static long durationDefault(SessionRecordBuilder builder) {
            return 0L;
        }

        /**
         * Returns the same 2 that the constructor always assigns to level.
         */
        public static int levelDefault(SessionRecordBuilder builder) {
            return 2;
        }

        public static String aliasDefault(SessionRecordBuilder builder) {
            return null;
        }

        public static String errorDefault(SessionRecordBuilder builder) {
            return null;
        }

        public static long startTimeOf(SessionRecordBuilder builder) {
            return builder.startTime;
        }

        public static long endTimeOf(SessionRecordBuilder builder) {
            return builder.endTime;
        }

        public static boolean enabledOf(SessionRecordBuilder builder) {
            return builder.enabled;
        }

        public static int statusOf(SessionRecordBuilder builder) {
            return builder.status;
        }

        /**
         * Times are stored as given, with no check that endTime follows startTime; a record built
         * with only withStartTime keeps endTime 0.
         */
        public SessionRecordBuilder withStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public SessionRecordBuilder withEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Passing false makes isFinished return false on the built record.
         */
        public SessionRecordBuilder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public SessionRecordBuilder withStatus(int status) {
            this.status = status;
            return this;
        }

        public SessionRecordBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        public SessionRecordBuilder withDescription(String description) {
            this.description = description;
            return this;
        }

        public SessionRecordBuilder withSource(String source) {
            this.source = source;
            return this;
        }

        public SessionRecordBuilder withMetadata(ExtraConfig metadata) {
            this.metadata = metadata;
            return this;
        }

        public SessionRecordBuilder withExtra(JSONObject extra) {
            this.extra = extra;
            return this;
        }

        public SessionRecordBuilder withCategory(String category) {
            this.category = category;
            return this;
        }

        public SessionRecordBuilder withChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public SessionRecordBuilder withGroup(String group) {
            this.group = group;
            return this;
        }

        /**
         * Visibility defaults to true, so only withVisible(false) makes isVisible false.
         */
        public SessionRecordBuilder withVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public SessionRecordBuilder withPremium(boolean premium) {
            this.premium = premium;
            return this;
        }

        public SessionRecordBuilder withPriority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * This value becomes the record's label, not its tag.
         */
        public SessionRecordBuilder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public SessionRecordBuilder withPinned(boolean pinned) {
            this.pinned = pinned;
            return this;
        }

        /**
         * Each call builds a new record from the current values; every record built from this
         * builder references the same extra and metadata objects.
         */
        public SessionRecord build() {
            return new SessionRecord(this);
        }
    }
}
