/*
 * Converts Boolean values to and from the reader and writer types: the overridden a and b entry
 * points cast and delegate to writeBoolean and readBoolean. Reading accepts three token kinds and
 * rejects every other kind with a p exception.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.json;

import com.bytedance.sdk.openadsdk.preload.a.d.a;
import com.bytedance.sdk.openadsdk.preload.a.d.b;
import com.bytedance.sdk.openadsdk.preload.a.d.c;
import com.bytedance.sdk.openadsdk.preload.a.p;
import com.bytedance.sdk.openadsdk.preload.a.v;
import com.app.resources.StringResolver;

import java.io.IOException;

public class BooleanTypeAdapter extends v {
  /**
   * 反序列化布尔值
   *
   * @param in 读取
   * @return 反序列化的值
   * @throws IOException 异常
   */
  public Boolean readBoolean(a in) throws IOException {
    b peek = in.f();
    switch (peek) {
      case h:
        return in.i();
      case i:
        // This kind yields null rather than false, so callers of readBoolean must handle a null
        // Boolean.
        in.j();
        return null;
      case g:
        /* treat non-zero numbers as true */
        return in.m() != 0;
      default:
        // The peeked kind is appended to the message, so the rejected token kind can be seen in
        // the error.
        throw new p(StringResolver.resolve("") + peek);
    }
  }

  /**
   * 序列化布尔值
   *
   * @param out 写入
   * @param value 值
   * @throws IOException 异常
   */
  public void writeBoolean(c out, Boolean value) throws IOException {
    if (value == null) {
      out.f();
    } else {
      out.a(value);
    }
  }

  @Override
  public void a(c out, Object value)
      throws IOException {
    // A value that is neither a Boolean nor null fails here with ClassCastException before
    // anything is written.
    writeBoolean(out, (Boolean) value);
  }

  @Override
  public Object b(a in)
      throws IOException {
    return readBoolean(in);
  }
}
