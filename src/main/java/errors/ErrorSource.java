/*
 * Abstract base whose subclasses supply one Throwable through getError.
 */
package errors;

/**
 * 错误源
 * 定义提供错误信息的抽象类
 */
public abstract class ErrorSource {
    public abstract Throwable getError();
}
