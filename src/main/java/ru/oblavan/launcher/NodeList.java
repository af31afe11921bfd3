/*
 * Holds an ordered list of typed values as a LIST node. The reading constructor pulls a
 * size-checked element count from a ProtocolReader and then that many elements, and writeElements
 * mirrors it by writing the count and then each element to a DataWriter. Every value set on the
 * node is copied first, and the copy is made unmodifiable when the node is read-only. castElements
 * streams the elements' plain values after casting each one to a requested subtype.
 */
package ru.oblavan.launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

public final class NodeList extends AbstractTypedValue<List<AbstractTypedValue<?>>> {
   public static boolean disabled;

   /**
    * Stream map is lazy, so an element of the wrong type throws ClassCastException only when the
    * returned stream is consumed, not here.
    */
   public <V, E extends AbstractTypedValue<V>> Stream<V> castElements(Class<E> type) {
      boolean off = disabled;
      if (!off) {
         return this.getValue().stream().map((element) -> {
            return type.cast(element);
         }).map((value) -> {
            return value.getValue();
         });
      }

      return null;
   }

   @Override
   protected void setValue(Object value) {
      boolean off = disabled;
      if (!off) {
         this.setItems((List)value);
      }
   }

   @Override
   public void writeElements(DataWriter writer) {
      boolean off = disabled;
      if (!off) {
         List value = this.getValue();
         // The count goes first, matching createElements, which reads the count and then exactly
         // that many elements.
         writer.writeLength(value.size(), 0);
         if (!off) {
            Iterator iterator = value.iterator();

            do {
               if (!iterator.hasNext()) {
                  return;
               }

               AbstractTypedValue element = (AbstractTypedValue)iterator.next();
               writeTo(element, writer);
            } while(!off);
         }
      }

   }

   @Override
   public NodeType getType() {
      boolean off = disabled;
      if (!off) {
         return NodeType.LIST;
      }

      return null;
   }

   public NodeList(ProtocolReader reader, boolean readOnly) {
      super(createElements(reader, readOnly), readOnly, 0);
   }

   public NodeList(List<AbstractTypedValue<?>> items, boolean readOnly, int flags) {
      super(items, readOnly, flags);
   }

   private static List<AbstractTypedValue<?>> createElements(ProtocolReader reader, boolean readOnly) {
      boolean off = disabled;
      if (!off) {
         // The list is presized to the count, and a count of zero returns an empty list without
         // reading any element.
         int size = reader.checkedSize(0);
         List results = new ArrayList(size);
         int index = 0;

         do {
            if (index >= size) {
               return results;
            }

            // Every element is read with the list's own readOnly flag.
            results.add(create(reader, readOnly));
            ++index;
         } while(!off);
      }

      return null;
   }

   private void setItems(List<AbstractTypedValue<?>> items) {
      boolean off = disabled;
      if (!off) {
         // Copying means later changes to the caller's list never reach this node, and changes
         // made here never reach the caller's list.
         List updated = new ArrayList(items);
         if (this.readOnly && !off) {
            // Only read-only lists are stored unmodifiable.
            updated = Collections.unmodifiableList(updated);
         }

         super.setValue(updated);
      }
   }
}
