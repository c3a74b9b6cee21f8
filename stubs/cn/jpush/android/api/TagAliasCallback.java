package cn.jpush.android.api;

import java.util.Set;

/**
 * Plain stand-in for the push service: the alias/tags result (code 0 = set).
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
