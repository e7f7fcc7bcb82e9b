/*
 * Holds the settings of one outgoing request behind the RequestInfo interface.
 * RequestConfigBuilder collects values through chained with* calls, and build() hands the builder
 * to the constructor, which copies every field once; afterwards the two objects share no state. On
 * the built config only label and timeout have setters. Cookie, payload, extras and headers are
 * not stored and always read as null. The builder's static *Of helpers read a builder's fields,
 * while the *Default helpers return fixed null values.
 */
package app.session.model;

import org.json.JSONObject;

import app.session.spec.RequestInfo;

public class RequestConfig implements RequestInfo {
    public String url;
    public String token;

    public String userAgent;
    public String host;
    public String referer;
    public String origin;
    public String language;

    public int timeout;
    /**
     * The only constructor always overwrites these initial values, so the effective defaults are
     * the builder's, which are the same.
     */
    public boolean secure = true;
    public boolean compressed = false;

    public String label;

    /**
     * 构造函数，通过Builder模式创建实例
     * 
     * @param builder 构建器实例，包含初始化配置
     */
    public RequestConfig(RequestConfigBuilder builder) {
        // A null builder throws NullPointerException on this first read.
        this.url = builder.url; // 功能：初始化请求URL
        this.token = builder.token; // 功能：初始化认证令牌
        this.userAgent = builder.userAgent; // 功能：初始化用户代理字符串
        this.host = builder.host; // 功能：初始化主机地址
        this.referer = builder.referer; // 功能：初始化引用地址
        this.origin = builder.origin; // 功能：初始化源地址
        this.language = builder.language; // 功能：初始化语言设置
        this.timeout = builder.timeout; // 功能：初始化请求超时时间
        this.secure = builder.secure; // 功能：初始化安全连接标志
        this.compressed = builder.compressed; // 功能：初始化压缩标志
        this.label = builder.label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }


    @Override
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getCookie() {
        return null;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public String getReferer() {
        return referer;
    }

    @Override
    public String getOrigin() {
        return origin;
    }

    @Override
    public String getLanguage() {
        return language; // 功能：返回请求语言设置
    }

    @Override
    public Object getPayload() {
        return null;
    }

    @Override
    public int getTimeout() {
        return timeout;
    }

    @Override
    public boolean isSecure() {
        return secure;
    }

    @Override
    public boolean isCompressed() {
        return compressed;
    }

    @Override
    public JSONObject getExtras() {
        return null;
    }

    @Override
    public JSONObject getHeaders() {
        return null;
    }

    // 功能：请求配置的构建器类，采用建造者模式创建RequestConfig实例
    public static final class RequestConfigBuilder {
        // 功能：存储请求的URL地址
        public String url;
        
        // 功能：存储请求所需的认证令牌
        public String token;
        
        // 功能：存储用户代理字符串
        public String userAgent;
        
        // 功能：存储目标主机地址
        public String host;
        
        // 功能：存储Referer值
        public String referer;
        
        // 功能：存储Origin信息
        public String origin;

        // 功能：存储请求的语言设置
        public String language;
        
        // 功能：存储请求的超时时间
        public int timeout;
        
        // 功能：标识是否使用安全连接
        public boolean secure = true;
        
        // 功能：标识是否启用数据压缩
        public boolean compressed = false;

        // 功能：存储请求的标签信息
        public String label;
        
        // 功能：设置请求的URL地址
        // 参数：url - 请求的URL字符串
        // 返回值：当前RequestConfigBuilder实例，支持链式调用
        public RequestConfigBuilder withUrl(String url) {
            this.url = url;
            return this;
        }
        
        /**
         * Ignores its argument and returns null; extrasDefault, headersDefault and bodyDefault
         * below behave the same way.
         */
        public static String tagDefault(RequestConfigBuilder builder) {
            return null;
        }

        // 功能：设置请求的认证令牌
        // 参数：token - 认证令牌字符串
        // 返回值：当前RequestConfigBuilder实例，支持链式调用
        public RequestConfigBuilder withToken(String token) {
            this.token = token;
            return this;
        }

        public static JSONObject extrasDefault(RequestConfigBuilder builder) {
            return null;
        }

        public static JSONObject headersDefault(RequestConfigBuilder builder) {
            return null;
        }

        /**
         * These *Of helpers return the builder's current field values unchanged and throw on a
         * null builder.
         */
        public static String labelOf(RequestConfigBuilder builder) {
            return builder.label;
        }

        public static String urlOf(RequestConfigBuilder builder) {
            return builder.url;
        }

        public static String tokenOf(RequestConfigBuilder builder) {
            return builder.token;
        }

        public static String userAgentOf(RequestConfigBuilder builder) {
            return builder.userAgent;
        }

        public static String hostOf(RequestConfigBuilder builder) {
            return builder.host;
        }

        public static String refererOf(RequestConfigBuilder builder) {
            return builder.referer;
        }

        public static String originOf(RequestConfigBuilder builder) {
            return builder.origin;
        }

        public static String languageOf(RequestConfigBuilder builder) {
            return builder.language;
        }

        public static Object bodyDefault(RequestConfigBuilder builder) {
            return null;
        }

        public static int timeoutOf(RequestConfigBuilder builder) {
            return builder.timeout;
        }

        public static boolean secureOf(RequestConfigBuilder builder) {
            return builder.secure;
        }

        public static boolean compressedOf(RequestConfigBuilder builder) {
            return builder.compressed;
        }

        // 功能：设置请求的用户代理字符串
        // 参数：userAgent - 用户代理字符串
        // 返回值：当前RequestConfigBuilder实例，支持链式调用
        public RequestConfigBuilder withUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public RequestConfigBuilder withHost(String host) {
            this.host = host;
            return this;
        }

        public RequestConfigBuilder withReferer(String referer) {
            this.referer = referer;
            return this;
        }

        public RequestConfigBuilder withOrigin(String origin) {
            this.origin = origin;
            return this;
        }

        // 已废弃：空操作
        @Deprecated
        public RequestConfigBuilder touch() {
            return this;
        }

        public RequestConfigBuilder withLanguage(String language) {
            this.language = language;
            return this;
        }

        /**
         * No range check: zero or negative values pass through to the config as given.
         */
        public RequestConfigBuilder withTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * Only a call here can turn secure off; an untouched builder yields secure true.
         */
        public RequestConfigBuilder withSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        // 已废弃：空操作
        @Deprecated
        public RequestConfigBuilder keepAlive() {
            return this;
        }

        public RequestConfigBuilder withCompressed(boolean compressed) {
            this.compressed = compressed;
            return this;
        }

        public RequestConfigBuilder withLabel(String label) {
            this.label = label;
            return this;
        }

        // 功能：构建RequestConfig实例
        // 返回值：配置完整的RequestConfig对象
        public RequestConfig build() {
            // Each call creates a new config from the builder's current values, so one builder can
            // produce several configs, and later builder changes don't reach configs already
            // built.
            return new RequestConfig(this);
        }
    }
}
