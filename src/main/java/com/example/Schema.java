package com.example;

/** The schema parts that the *Mapper classes are typed on. */
final class Schema {
    private Schema() {
    }

    static final class Group {
        static final class Entry {
            static final class Alternate {
            }
        }
    }

    static final class Item {
        static final class Head {
        }
    }

    static final class Part {
        static final class Tail {
        }
    }

    static final class Ref {
        static final class First {
        }

        static final class Second {
        }

        static final class Third {
        }

        static final class Fourth {
        }
    }

    static final class Spec {
        static final class Detail {
        }
    }

    static final class Field {
        static final class Option {
        }
    }
}
