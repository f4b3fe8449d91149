package app.util;

public enum ResolverContexts implements ResolverContext {
    DEFAULT
}
