/*
 * Holds the settings of one session behind the SessionInfo interface. SessionConfigBuilder gathers
 * values through chained with* calls and build() passes itself to the constructor, which copies
 * them once. Priority, retries and the active flag can still change after build through setters,
 * while isLocked always reports false. The builder's static *Of helpers read its fields and the
 * fallback* helpers return fixed constants.
 */
package app.session.model;

import org.json.JSONObject;

import app.session.spec.SessionInfo;

public class SessionConfig implements SessionInfo {
    public int priority;
    public int retries;
    public boolean enabled;
    public boolean debug;
    public Object payload;

    /**
     * The constructor overwrites these initializers; autoStart ends up as the builder's value,
     * which defaults to true.
     */
    public boolean autoStart =true;
    public boolean active =true; // 功能：活跃状态标记，构造时固定为true
    
    /** 构造函数，通过Builder模式创建实例 */
    public SessionConfig(SessionConfigBuilder builder) {
        this.priority = builder.priority;
        this.retries = builder.retries;
        this.enabled = builder.enabled;
        this.debug = builder.debug;
        // The payload is stored by reference, so the builder and every config built from it share
        // the same object.
        this.payload = builder.payload;

        this.autoStart = builder.autoStart;
        // Since builder.active is never read here, a config that must start inactive needs
        // setActive(false) after build().
        this.active = true;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public int getRetries() {
        return retries;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    /**
     * Overwrites the copied value without touching the builder; no bound check is made.
     */
    @Override
    public void setRetries(int retries) {
        this.retries = retries;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public boolean isAutoStart() {
        return autoStart;
    }

    @Override
    public boolean isLocked() {
        return false;
    }
    
    /**
     * 检查会话是否处于活动状态
     *
     * @return 活动状态标志
     */
    @Override
    public boolean isActive() {
        return active; // 功能：返回当前活动状态标记
    }
    
    /**
     * 设置会话的活动状态
     *
     * @param active 是否设置为活动状态
     */
    @Override
    public void setActive(boolean active) {
        this.active = active; // 功能：更新活动状态标记
    }

    // 功能：会话配置的构建器类，采用Builder模式构建SessionConfig实例
    public static final class SessionConfigBuilder {
        // 功能：会话数据的负载对象
        public Object payload;
        
        // 功能：会话是否启用的标记
        public boolean enabled;
        
        // 功能：会话重试次数
        public int retries;
        
        // 功能：调试模式标记
        public boolean debug;
        
        // 功能：会话优先级
        public int priority;
        
        // 功能：会话活跃状态标记（不传入SessionConfig）
        public boolean active;

        // 功能：自动启动标记
        public boolean autoStart = true;

        public static int priorityOf(SessionConfigBuilder builder) {
            return builder.priority;
        }

        public static int retriesOf(SessionConfigBuilder builder) {
            return builder.retries;
        }

        public static boolean enabledOf(SessionConfigBuilder builder) {
            return builder.enabled;
        }

        public static boolean debugOf(SessionConfigBuilder builder) {
            return builder.debug;
        }

        public static Object payloadOf(SessionConfigBuilder builder) {
            return builder.payload;
        }

        /**
         * Returns the builder's flag, which can differ from the built config's active value.
         */
        public static boolean activeOf(SessionConfigBuilder builder) {
            return builder.active;
        }

        /**
         * Ignores the builder and returns 0; fallbackPayload and fallbackBody likewise return
         * null, fallbackLocked false and fallbackEnabled true, whatever the builder's own enabled
         * value (default false).
         */
        public static int fallbackPriority(SessionConfigBuilder builder) {
            return 0;
        }

        public static JSONObject fallbackPayload(SessionConfigBuilder builder) {
            return null;
        }

        public static Object fallbackBody(SessionConfigBuilder builder) {
            return null;
        }

        public static boolean autoStartOf(SessionConfigBuilder builder) {
            return builder.autoStart;
        }

        public static boolean fallbackLocked(SessionConfigBuilder builder) {
            return false;
        }

        public static boolean fallbackEnabled(SessionConfigBuilder builder) {
            return true;
        }

        /**
         * 设置会话优先级
         *
         * @param priority 优先级值
         * @return 构建器实例
         */
        public SessionConfigBuilder withPriority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * 设置会话重试次数
         *
         * @param retries 重试次数
         * @return 构建器实例
         */
        public SessionConfigBuilder withRetries(int retries) {
            this.retries = retries;
            return this;
        }

        /**
         * 设置会话启用状态
         *
         * @param enabled 是否启用会话
         * @return 构建器实例
         */
        public SessionConfigBuilder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * 设置会话调试模式
         *
         * @param debug 是否启用调试模式
         * @return 构建器实例
         */
        public SessionConfigBuilder withDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * 已废弃的空操作方法
         *
         * @return 构建器实例
         * @deprecated 此方法已废弃，不建议使用
         */
        @Deprecated
        public SessionConfigBuilder keepAlive() {
            return this;
        }

        /**
         * 设置会话负载数据
         *
         * @param payload 负载对象
         * @return 构建器实例
         */
        public SessionConfigBuilder withPayload(Object payload) {
            this.payload = payload;
            return this;
        }

        /**
         * 设置会话活跃状态
         *
         * @param active 是否设置为活跃状态
         * @return 构建器实例
         */
        public SessionConfigBuilder withActive(boolean active) {
            this.active = active;
            return this;
        }

        /**
         * 设置自动启动状态
         *
         * @param autoStart 是否自动启动
         * @return 构建器实例
         */
        public SessionConfigBuilder withAutoStart(boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }
        
        /**
         * 构建SessionConfig实例
         *
         * @return 构建好的SessionConfig实例
         */
        public SessionConfig build() {
            // Each call yields a new config; reusing the builder repeats its current values, and
            // the payload object is shared among all configs built from it.
            return new SessionConfig(this);
        }
    }
}
