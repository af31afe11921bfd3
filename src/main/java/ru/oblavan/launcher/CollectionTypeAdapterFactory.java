/*
 * Gson factory that builds adapters for Collection types. When the static flag is clear and the
 * requested raw type is a Collection, create resolves the element type, asks the same Gson
 * instance for that element's adapter, takes a constructor for the exact type token, and combines
 * the three into a CollectionAdapter. Any other type, or a set flag, yields null so Gson consults
 * its next factory.
 */
package ru.oblavan.launcher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
   /**
    * When true, create returns null for every type, so this factory steps aside without being
    * unregistered.
    */
   public static boolean disabled;
   private final ConstructorConstructor constructorConstructor;

   @Override
   public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      // The flag is read once, so every later check in this call sees the same value even if
      // another thread changes it.
      boolean off = CollectionTypeAdapterFactory.disabled;
      if (!off) {
         Type type = typeToken.getType();
         if (!off) {
            Class rawType = typeToken.getRawType();
            if (!off) {
               // Returning null for non-Collection types lets other factories handle them.
               if (!Collection.class.isAssignableFrom(rawType) || off) {
                  return null;
               }

               if (!off) {
                  // The element type comes from the runtime type, so declared generic arguments
                  // pick the element adapter.
                  Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
                  if (!off) {
                     TypeAdapter elementAdapter = gson.getAdapter(TypeToken.get(elementType));
                     if (!off) {
                        // The constructorConstructor supplies the constructor CollectionAdapter uses for this
                        // exact type token.
                        ObjectConstructor constructor = this.constructorConstructor.get(typeToken);
                        if (!off) {
                           CollectionAdapter adapter = new CollectionAdapter(gson, elementType, elementAdapter, constructor);
                           if (!off) {
                              return adapter;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when the flag was set at entry.
      return null;
   }

   /**
    * A null argument is not caught here; it fails only once create reaches a Collection type.
    */
   public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
      this.constructorConstructor = constructorConstructor;
   }
}
