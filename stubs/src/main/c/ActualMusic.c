/*
 * Stand-in for the native ActualMusic library that the mod's Interface class
 * (net.selnolor.embassy.actualmusic.Interface) loads; it is not the real music program.
 * It prints what the mod sends it, loads <folder>/<lang>.lang into Lang.strings, and applies
 * card and zone requests found in <folder>/request.txt to the Data object.
 */
#define _POSIX_C_SOURCE 200809L

#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* Runs a JNI call, then clears any Java exception it threw; true when there was none. */
#define OK(call) ((void)(call), !failed(env))

static char *last_lang;             /* language code last loaded (or found missing) */
static unsigned long full_updates;  /* calls to doFullUpdate so far */

static void __attribute__((format(printf, 1, 2))) say(const char *fmt, ...)
{
    va_list ap;

    fputs("ActualMusic stand-in: ", stdout);
    va_start(ap, fmt);
    vprintf(fmt, ap);
    va_end(ap);
    putchar('\n');
    fflush(stdout);
}

/* Clears any pending Java exception; returns nonzero if there was one. */
static int failed(JNIEnv *env)
{
    int pending = (*env)->ExceptionCheck(env);

    (*env)->ExceptionClear(env);
    return pending;
}

/* Returns a malloc'd copy of a Java string ("" for null); the caller frees it. */
static char *jstr_dup(JNIEnv *env, jstring s)
{
    const char *utf = s != NULL ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    char *copy = strdup(utf != NULL ? utf : "");

    if (utf != NULL)
        (*env)->ReleaseStringUTFChars(env, s, utf);
    failed(env);
    if (copy == NULL)
        abort();
    return copy;
}

/* Returns a malloc'd "<this.dir>/<name><ext>", or NULL when dir is null. */
static char *dir_path(JNIEnv *env, jobject self, const char *name, const char *ext)
{
    jclass cls = (*env)->GetObjectClass(env, self);
    jfieldID fid = (*env)->GetFieldID(env, cls, "dir", "Ljava/lang/String;");
    jstring dir = failed(env) ? NULL : (*env)->GetObjectField(env, self, fid);
    char *d = dir != NULL ? jstr_dup(env, dir) : NULL, *path;
    size_t size = d != NULL ? strlen(d) + strlen(name) + strlen(ext) + 2 : 0;

    if (d == NULL)
        return NULL;
    if ((path = malloc(size)) == NULL)
        abort();
    snprintf(path, size, "%s/%s%s", d, name, ext);
    free(d);
    return path;
}

/* Reads a whole file into a NUL-terminated malloc'd buffer; NULL if it cannot be opened. */
static char *read_file(const char *path)
{
    FILE *f = fopen(path, "rb");
    char *buf = NULL;
    size_t len = 0, cap = 0, got = 1;

    if (f == NULL)
        return NULL;
    while (got > 0) {
        if (len == cap && (buf = realloc(buf, (cap = cap * 2 + 4096) + 1)) == NULL)
            abort();
        len += got = fread(buf + len, 1, cap - len, f);
    }
    fclose(f);
    buf[len] = '\0';
    return buf;
}

/* Returns the next non-empty line (strtok_r style) without its trailing "\r"s, or NULL. */
static char *next_line(char *text, char **save)
{
    char *line = strtok_r(text, "\n", save);
    size_t n = line != NULL ? strlen(line) : 0;

    while (n > 0 && line[n - 1] == '\r')
        line[--n] = '\0';
    return line;
}

/* Splits line in place at tabs into at most max fields; the last one keeps the rest. */
static int split_tabs(char *line, char **fields, int max)
{
    int n = 0;

    fields[n++] = line;
    while (n < max && (line = strchr(line, '\t')) != NULL) {
        *line++ = '\0';
        fields[n++] = line;
    }
    return n;
}

static void set_int(JNIEnv *env, jobject obj, jclass cls, const char *name, const char *value)
{
    jfieldID fid = (*env)->GetFieldID(env, cls, name, "I");

    if (!failed(env))
        (*env)->SetIntField(env, obj, fid, (jint)strtol(value, NULL, 10));
}

static void set_str(JNIEnv *env, jobject obj, jclass cls, const char *name, const char *value)
{
    jfieldID fid = (*env)->GetFieldID(env, cls, name, "Ljava/lang/String;");
    jstring s = failed(env) ? NULL : (*env)->NewStringUTF(env, value);

    if (s != NULL)
        (*env)->SetObjectField(env, obj, fid, s);
    (*env)->DeleteLocalRef(env, s);
    failed(env);
}

/* Applies one line of request.txt to the Data object; other lines are ignored. */
static void apply_request(JNIEnv *env, jobject data, jclass cls, char *line)
{
    static const char *zone_ints[] = { "ask_zoneDim", "ask_zoneX1", "ask_zoneY1", "ask_zoneZ1",
                                       "ask_zoneX2", "ask_zoneY2", "ask_zoneZ2" };
    char *f[11];
    int i, n;

    if (strncmp(line, "card\t", 5) == 0 && (n = split_tabs(line, f, 5)) >= 3) {
        set_str(env, data, cls, "ask_card", f[1]);
        set_int(env, data, cls, "ask_cardSize", f[2]);
        if (strcmp(f[1], "Zone") != 0) {
            say("request card %s size %d", f[1], atoi(f[2]));
            return;
        }
        set_str(env, data, cls, "ask_cardCus", n > 3 ? f[3] : "");
        set_str(env, data, cls, "ask_cardSub", n > 4 ? f[4] : "");
        say("request card Zone size %d: \"%s\" / \"%s\"", atoi(f[2]), n > 3 ? f[3] : "",
            n > 4 ? f[4] : "");
    } else if (strncmp(line, "zone\t", 5) == 0 && (n = split_tabs(line, f, 11)) >= 9) {
        for (i = 0; i < 7; i++)
            set_int(env, data, cls, zone_ints[i], f[i + 2]);
        set_str(env, data, cls, "ask_zoneTit", n > 9 ? f[9] : "");
        set_str(env, data, cls, "ask_zoneSub", n > 10 ? f[10] : "");
        set_int(env, data, cls, "ask_zoneID", f[1]);  /* last: a non-zero ID makes Data send it */
        say("request zone %d in dim %d from (%d, %d, %d) to (%d, %d, %d): \"%s\" / \"%s\"",
            atoi(f[1]), atoi(f[2]), atoi(f[3]), atoi(f[4]), atoi(f[5]), atoi(f[6]), atoi(f[7]),
            atoi(f[8]), n > 9 ? f[9] : "", n > 10 ? f[10] : "");
    }
}

/* Prints every non-static field of obj as "  name=value", using java.lang.reflect. */
static void print_fields(JNIEnv *env, jobject obj, jclass cls)
{
    /* Core JDK classes and methods: these lookups do not fail short of running out of memory. */
    jclass ccls = (*env)->FindClass(env, "java/lang/Class");
    jclass fcls = (*env)->FindClass(env, "java/lang/reflect/Field");
    jclass mcls = (*env)->FindClass(env, "java/lang/reflect/Modifier");
    jclass scls = (*env)->FindClass(env, "java/lang/String");
    jmethodID declared = (*env)->GetMethodID(env, ccls, "getDeclaredFields",
                                             "()[Ljava/lang/reflect/Field;");
    jmethodID mods = (*env)->GetMethodID(env, fcls, "getModifiers", "()I");
    jmethodID getname = (*env)->GetMethodID(env, fcls, "getName", "()Ljava/lang/String;");
    jmethodID access = (*env)->GetMethodID(env, fcls, "setAccessible", "(Z)V");
    jmethodID get = (*env)->GetMethodID(env, fcls, "get", "(Ljava/lang/Object;)Ljava/lang/Object;");
    jmethodID is_static = (*env)->GetStaticMethodID(env, mcls, "isStatic", "(I)Z");
    jmethodID value_of = (*env)->GetStaticMethodID(env, scls, "valueOf",
                                                   "(Ljava/lang/Object;)Ljava/lang/String;");
    jobjectArray fields = NULL;
    jsize i, n;

    if (failed(env) || !OK(fields = (*env)->CallObjectMethod(env, cls, declared)) || fields == NULL)
        return;
    n = (*env)->GetArrayLength(env, fields);
    say("game state");
    for (i = 0; i < n; i++) {
        jobject field = (*env)->GetObjectArrayElement(env, fields, i);
        jobject name = NULL, value = NULL, text = NULL;
        jint m = 0;
        jboolean st = JNI_TRUE;

        if (OK(m = (*env)->CallIntMethod(env, field, mods))
            && OK(st = (*env)->CallStaticBooleanMethod(env, mcls, is_static, m)) && !st
            && OK(name = (*env)->CallObjectMethod(env, field, getname))
            && OK((*env)->CallVoidMethod(env, field, access, JNI_TRUE))
            && OK(value = (*env)->CallObjectMethod(env, field, get, obj))
            && OK(text = (*env)->CallStaticObjectMethod(env, scls, value_of, value))) {
            char *name_c = jstr_dup(env, name), *text_c = jstr_dup(env, text);

            printf("  %s=%s\n", name_c, text_c);
            fflush(stdout);
            free(name_c);
            free(text_c);
        }
        (*env)->DeleteLocalRef(env, field);
        (*env)->DeleteLocalRef(env, name);
        (*env)->DeleteLocalRef(env, value);
        (*env)->DeleteLocalRef(env, text);
    }
}

/* Reads path (lines key=value) and puts each pair into the HashMap strings. */
static void load_lang(JNIEnv *env, jobject strings, const char *path)
{
    char *text = read_file(path), *save, *line, *eq;
    jclass cls = (*env)->GetObjectClass(env, strings);
    jmethodID put = (*env)->GetMethodID(env, cls, "put",
                                        "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;");
    int count = 0;

    if (text == NULL) {
        say("%s is missing, language not loaded", path);
        return;
    }
    for (line = next_line(text, &save); line != NULL; line = next_line(NULL, &save)) {
        jstring key, value = NULL;
        jobject old = NULL;

        if ((eq = strchr(line, '=')) == NULL)
            continue;
        *eq = '\0';
        if ((key = (*env)->NewStringUTF(env, line)) != NULL)
            value = (*env)->NewStringUTF(env, eq + 1);
        if (value != NULL && OK(old = (*env)->CallObjectMethod(env, strings, put, key, value)))
            count++;
        failed(env);
        (*env)->DeleteLocalRef(env, key);
        (*env)->DeleteLocalRef(env, value);
        (*env)->DeleteLocalRef(env, old);
    }
    say("loaded %d strings from %s", count, path);
    free(text);
}

JNIEXPORT void JNICALL
Java_net_selnolor_embassy_actualmusic_Interface_startSystem(JNIEnv *env, jobject self, jstring path)
{
    char *p = jstr_dup(env, path);

    say("started, folder %s", p);
    free(p);
}

JNIEXPORT jboolean JNICALL
Java_net_selnolor_embassy_actualmusic_Interface_openWindow(JNIEnv *env, jobject self)
{
    say("window opened");
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL
Java_net_selnolor_embassy_actualmusic_Interface_tellZone(JNIEnv *env, jobject self, jint zone,
    jint dim, jint ax, jint ay, jint az, jint bx, jint by, jint bz, jstring title, jstring sub)
{
    char *t = jstr_dup(env, title), *s = jstr_dup(env, sub);

    say("zone %d in dim %d from (%d, %d, %d) to (%d, %d, %d): \"%s\" / \"%s\"",
        (int)zone, (int)dim, (int)ax, (int)ay, (int)az, (int)bx, (int)by, (int)bz, t, s);
    free(t);
    free(s);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL
Java_net_selnolor_embassy_actualmusic_Interface_doDefsUpdate(JNIEnv *env, jobject self, jobject defs)
{
    jclass cls = defs != NULL ? (*env)->GetObjectClass(env, defs) : NULL;
    jfieldID names_f = cls == NULL ? NULL
                       : (*env)->GetFieldID(env, cls, "biomeNames", "Ljava/util/ArrayList;");
    jfieldID types_f = failed(env) || names_f == NULL ? NULL
                       : (*env)->GetFieldID(env, cls, "biomeTypes", "Ljava/util/ArrayList;");
    jobject names = failed(env) || types_f == NULL ? NULL
                    : (*env)->GetObjectField(env, defs, names_f);
    jobject types = names == NULL ? NULL : (*env)->GetObjectField(env, defs, types_f);
    jclass lcls = (*env)->FindClass(env, "java/util/ArrayList");
    jclass scls = (*env)->FindClass(env, "java/lang/String");
    jmethodID size = (*env)->GetMethodID(env, lcls, "size", "()I");
    jmethodID get = (*env)->GetMethodID(env, lcls, "get", "(I)Ljava/lang/Object;");
    jmethodID join = (*env)->GetStaticMethodID(env, scls, "join",
                         "(Ljava/lang/CharSequence;Ljava/lang/Iterable;)Ljava/lang/String;");
    jstring sep = (*env)->NewStringUTF(env, ", ");
    jint i, n = 0;

    if (names != NULL && !OK(n = (*env)->CallIntMethod(env, names, size)))
        n = 0;
    say("received %d biome entries", (int)n);
    for (i = 0; i < n; i++) {
        jobject name = NULL, list = NULL, joined = NULL;
        char *name_c, *types_c;

        if (OK(name = (*env)->CallObjectMethod(env, names, get, i)) && types != NULL
            && OK(list = (*env)->CallObjectMethod(env, types, get, i)) && list != NULL)
            joined = (*env)->CallStaticObjectMethod(env, scls, join, sep, list);
        failed(env);
        name_c = jstr_dup(env, name);
        types_c = jstr_dup(env, joined);
        if (strcmp(name_c, "NULL") != 0)
            printf("  biome %d %s: %s\n", (int)i, name_c, types_c);
        free(name_c);
        free(types_c);
        (*env)->DeleteLocalRef(env, name);
        (*env)->DeleteLocalRef(env, list);
        (*env)->DeleteLocalRef(env, joined);
    }
    fflush(stdout);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL
Java_net_selnolor_embassy_actualmusic_Interface_doLangUpdate(JNIEnv *env, jobject self, jobject lang)
{
    jclass cls = lang != NULL ? (*env)->GetObjectClass(env, lang) : NULL;
    jfieldID old_f = cls == NULL ? NULL : (*env)->GetFieldID(env, cls, "old", "Ljava/lang/String;");
    jfieldID strings_f = failed(env) || old_f == NULL ? NULL
                         : (*env)->GetFieldID(env, cls, "strings", "Ljava/util/HashMap;");
    jobject strings = failed(env) || strings_f == NULL ? NULL
                      : (*env)->GetObjectField(env, lang, strings_f);
    char *code, *path;

    if (strings == NULL)
        return JNI_TRUE;
    code = jstr_dup(env, (*env)->GetObjectField(env, lang, old_f));
    if (*code == '\0' || (last_lang != NULL && strcmp(code, last_lang) == 0)
        || (path = dir_path(env, self, code, ".lang")) == NULL) {
        free(code);
        return JNI_TRUE;
    }
    load_lang(env, strings, path);
    free(path);
    free(last_lang);
    last_lang = code;  /* remembered even when missing, so it is not retried every 100 ms */
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL
Java_net_selnolor_embassy_actualmusic_Interface_doFullUpdate(JNIEnv *env, jobject self, jobject data)
{
    jclass cls = data != NULL ? (*env)->GetObjectClass(env, data) : NULL;
    char *path, *text, *save, *line;

    if (cls == NULL)
        return JNI_TRUE;
    if (++full_updates % 10 == 0)
        print_fields(env, data, cls);
    if ((path = dir_path(env, self, "request.txt", "")) == NULL)
        return JNI_TRUE;
    if ((text = read_file(path)) != NULL) {
        remove(path);
        for (line = next_line(text, &save); line != NULL; line = next_line(NULL, &save))
            apply_request(env, data, cls, line);
        free(text);
    }
    free(path);
    return JNI_TRUE;
}

JNIEXPORT void JNICALL
Java_net_selnolor_embassy_actualmusic_Interface_giveKillSig(JNIEnv *env, jobject self)
{
    say("kill signal received, stopping");
}
