package app.util;

public interface ResolverContext {
}
