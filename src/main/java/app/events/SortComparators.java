/*
 * Provides five shared Comparators chosen by kind. One delegates to j6_2.a for r4_2 items, and two
 * sort in descending order by File name or by entry key. One sorts map entries by String value
 * ignoring case, and one sorts catalog entries by position.
 */
package app.events;

import bo.app.j6_2;
import bo.app.r4_2;

import catalog.CatalogEntry;

import codec.Encoder;

import kotlin.comparisons.ComparisonsKt;

import entries.KeyedEntry;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Map;

import storage.FileStorage;

public final class SortComparators implements Comparator {
   public static final SortComparators BRAZE_ORDER = new SortComparators(0);
   public static final SortComparators FILE_NAME_DESCENDING = new SortComparators(1);
   public static final SortComparators ENTRY_VALUE_IGNORE_CASE = new SortComparators(2);
   public static final SortComparators CATALOG_POSITION = new SortComparators(3);
   public static final SortComparators KEY_DESCENDING = new SortComparators(4);
   public final int kind;

   public SortComparators(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.kind) {
      case 0: {
         r4_2 firstItem = (r4_2)first;
         r4_2 secondItem = (r4_2)second;
         return j6_2.a(firstItem, secondItem);
      }
      case 1: {
         File firstFile = (File)first;
         File secondFile = (File)second;
         Charset charset = FileStorage.CHARSET;
         // Swapping the operands sorts descending, so files named "b" and "a" come out as "b"
         // first.
         return secondFile.getName().compareTo(firstFile.getName());
      }
      case 2: {
         Map.Entry firstEntry = (Map.Entry)first;
         Map.Entry secondEntry = (Map.Entry)second;
         // Values are cast to String, so a map with non-String values throws ClassCastException.
         return ((String)firstEntry.getValue()).compareToIgnoreCase((String)secondEntry.getValue());
      }
      case 3: {
         CatalogEntry firstEntry = (CatalogEntry)first;
         CatalogEntry secondEntry = (CatalogEntry)second;
         // compareValues ranks a null position below any non-null one, so entries without a
         // position sort first.
         return ComparisonsKt.compareValues(firstEntry.position, secondEntry.position);
      }
      default: {
         KeyedEntry firstEntry = (KeyedEntry)first;
         KeyedEntry secondEntry = (KeyedEntry)second;
         byte[] bytes = Encoder.BYTES;
         // Same swap as the file case: keys come out in reverse natural order.
         return secondEntry.getKey().compareTo(firstEntry.getKey());
      }
      }
   }
}
