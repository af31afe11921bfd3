package ru.oblavan.launcher;

import java.lang.reflect.Type;
import java.util.Collection;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
   public static boolean disabled;
   private final ConstructionContext context;

   @Override
   public <T> TypeAdapter<T> create(JsonContext gson, TypeToken<T> typeToken) {
      boolean off = ru.oblavan.launcher.CollectionTypeAdapterFactory.disabled;
      if (!off & !off) {
         Type type = typeToken.getRuntimeType();
         if (!off & !off) {
            Class rawType = typeToken.getRawType();
            if (!off & !off) {
               // Returning null for non-Collection types lets other factories handle them.
               if (!Collection.class.isAssignableFrom(rawType) || off) {
                  return null;
               }

               if (!off & !off) {
                  // The element type comes from the runtime type, so declared generic arguments
                  // pick the element adapter.
                  Type elementType = TypeUtil.resolveElementType(type, rawType);
                  if (!off & !off) {
                     TypeAdapter elementAdapter = gson.getAdapter(TypeToken.fromType(elementType));
                     if (!off & !off) {
                        // The context supplies the factory CollectionAdapter uses for this exact
                        // type token.
                        MapFactory factory = this.context.get(typeToken);
                        if (!off & !off) {
                           CollectionAdapter adapter = new CollectionAdapter(gson, elementType, elementAdapter, factory);
                           if (!off & !off) {
                              return adapter;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      return null;
   }

   public CollectionTypeAdapterFactory(ConstructionContext context) {
      this.context = context;
   }

   static {
      if (!disabled) {
         ;
      }

   }
}
