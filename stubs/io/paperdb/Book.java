// Stand-in for PaperDB, written for this app: replaces io.paperdb.Book; one file per key, Java serialization for Serializable values, else Gson with the class names stored alongside.
package io.paperdb;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Book {
  private static final Gson GSON = new Gson();
  private final File dir;

  Book(File dir) {
    this.dir = dir;
  }

  private File file(String key) {
    return new File(dir, key + ".pt");
  }

  public synchronized <T> Book write(String key, T value) {
    if (value == null) {
      delete(key);
      return this;
    }
    try {
      byte[] data = null;
      if (value instanceof Serializable) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bytes.write('J');
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
          out.writeObject(value);
          out.flush();
          data = bytes.toByteArray();
        } catch (NotSerializableException e) {
          data = null;
        }
      }
      if (data == null) data = ("G" + encode(value)).getBytes(StandardCharsets.UTF_8);
      dir.mkdirs();
      File tmp = new File(dir, key + ".tmp");
      try (FileOutputStream out = new FileOutputStream(tmp)) {
        out.write(data);
      }
      if (!tmp.renameTo(file(key))) throw new IOException("cannot write " + key);
    } catch (IOException e) {
      throw new RuntimeException("Paper: write " + key, e);
    }
    return this;
  }

  public <T> T read(String key) {
    return read(key, null);
  }

  @SuppressWarnings("unchecked")
  public synchronized <T> T read(String key, T defaultValue) {
    File f = file(key);
    if (!f.exists()) return defaultValue;
    try {
      byte[] data = Files.readAllBytes(f.toPath());
      if (data[0] == 'J') {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data, 1, data.length - 1))) {
          return (T) in.readObject();
        }
      }
      return (T) decode(JsonParser.parseString(new String(data, 1, data.length - 1, StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new RuntimeException("Paper: read " + key, e);
    }
  }

  public synchronized void delete(String key) {
    file(key).delete();
  }

  public synchronized void destroy() {
    File[] files = dir.listFiles();
    if (files != null) for (File f : files) f.delete();
  }

  private static JsonElement encode(Object value) {
    if (value == null) return JsonNull.INSTANCE;
    JsonObject json = new JsonObject();
    json.addProperty("c", value.getClass().getName());
    if (value instanceof Collection) {
      JsonArray list = new JsonArray();
      for (Object o : (Collection<?>) value) list.add(encode(o));
      json.add("l", list);
    } else if (value instanceof Map) {
      JsonArray entries = new JsonArray();
      for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
        JsonArray pair = new JsonArray();
        pair.add(encode(e.getKey()));
        pair.add(encode(e.getValue()));
        entries.add(pair);
      }
      json.add("m", entries);
    } else {
      json.add("v", GSON.toJsonTree(value));
    }
    return json;
  }

  @SuppressWarnings("unchecked")
  private static Object decode(JsonElement element) throws ReflectiveOperationException {
    if (element.isJsonNull()) return null;
    JsonObject json = element.getAsJsonObject();
    Class<?> type = Class.forName(json.get("c").getAsString());
    if (json.has("v")) return GSON.fromJson(json.get("v"), type);
    Object container;
    try {
      container = type.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      container = json.has("l") ? new ArrayList<>() : new HashMap<>();
    }
    if (json.has("l")) {
      for (JsonElement e : json.getAsJsonArray("l")) ((Collection<Object>) container).add(decode(e));
    } else {
      for (JsonElement e : json.getAsJsonArray("m")) {
        JsonArray pair = e.getAsJsonArray();
        ((Map<Object, Object>) container).put(decode(pair.get(0)), decode(pair.get(1)));
      }
    }
    return container;
  }
}
