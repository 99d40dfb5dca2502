package com.maning.mndialoglibrary;

/**
 * 构建配置类
 * 自动生成的构建配置信息，包含版本信息和构建类型
 */
public final class BuildConfig {
  /** 是否为调试模式 */
  public static final boolean DEBUG = false;
  
  /** 库包名 */
  public static final String LIBRARY_PACKAGE_NAME = "com.maning.mndialoglibrary";
  
  /** 构建类型 */
  public static final String BUILD_TYPE = "release";
  
  /** 构建风味 */
  public static final String FLAVOR = "";
  
  /** 版本代码 */
  public static final int VERSION_CODE = 200;
  
  /** 版本名称 */
  public static final String VERSION_NAME = "2.0.0";
}
